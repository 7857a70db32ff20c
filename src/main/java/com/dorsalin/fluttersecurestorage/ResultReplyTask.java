/*
 * Answers a Flutter method call when run. Kind 0 reports the method as not implemented, and every
 * other kind, including values past 2, replies with a new empty HashMap. Each task should run at
 * most once, because a MethodChannel.Result accepts only one reply.
 */
package com.dorsalin.fluttersecurestorage;

import com.ryanheise.just_audio.AudioPlayer;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Random;

public final class ResultReplyTask implements Runnable {
    public final int kind;
    public final MethodChannel.Result result;

    public ResultReplyTask(MethodChannel.Result result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void run() {
        MethodChannel.Result result = this.result;
        switch (this.kind) {
            case 0:
                result.notImplemented();
                return;
            case 1:
                Random random = AudioPlayer.M;
                result.success(new HashMap());
                return;
            case 2:
                Random random2 = AudioPlayer.M;
                result.success(new HashMap());
                return;
            default:
                Random random3 = AudioPlayer.M;
                result.success(new HashMap());
                return;
        }
    }
}
