// Stand-in for the flutter_secure_storage Flutter plugin: the wrapper around a method result.
package com.dorsalin.fluttersecurestorage;

import io.flutter.plugin.common.MethodChannel;

public class FlutterSecureStoragePlugin {
    public static class MethodResultWrapper {
        public MethodChannel.Result a;

        public MethodResultWrapper(MethodChannel.Result result) {
            a = result;
        }
    }
}
