// Stand-in for Play In-App Review: the review manager.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class zzd {
    public Activity activity;
    public ReviewInfo reviewInfo;
    public Task<Void> task;

    // Launches the review flow; plainest: the flow ends at once, so the returned task is complete.
    public Task<Void> a(Activity activity, ReviewInfo reviewInfo) {
        this.activity = activity;
        this.reviewInfo = reviewInfo;
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return task = source.task;
    }
}
