// Stand-in for the Firebase core Flutter plugin: generated result types.
package io.flutter.plugins.firebase.core;

public class GeneratedAndroidFirebaseCore {
    public interface Result<T> {
    }

    public interface VoidResult {
    }
}
