// Stand-in for the in_app_review Flutter plugin: its activity and busy state.
package dev.britannio.in_app_review;

import android.app.Activity;

import io.flutter.plugin.common.MethodChannel;

public class InAppReviewPlugin {
    public Activity i;
    public boolean busy;

    // Plainest: tells whether a review flow is already under way.
    public boolean b(MethodChannel.Result result) {
        return busy;
    }
}
