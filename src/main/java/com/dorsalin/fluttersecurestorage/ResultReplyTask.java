/*
 * Answers a Flutter method call when run. Kind 0 reports the method as not implemented, and every
 * other kind, including values past 2, replies with a new empty HashMap. Each task should run at
 * most once, because a MethodChannel.Result accepts only one reply.
 */
package com.dorsalin.fluttersecurestorage;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public final class ResultReplyTask implements Runnable {
    public final int kind;
    public final MethodChannel.Result result;

    public ResultReplyTask(MethodChannel.Result result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                result.notImplemented();
                return;
            case 1:
                result.success(new HashMap());
                return;
            case 2:
                result.success(new HashMap());
                return;
            default:
                result.success(new HashMap());
                return;
        }
    }
}
