// Stand-in for the firebase_crashlytics Flutter plugin: replies to a result when a task completes.
package io.flutter.plugins.firebase.crashlytics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.flutter.plugin.common.MethodChannel;

public class c implements OnCompleteListener {
    public final MethodChannel.Result result;
    public final int kind;

    public c(MethodChannel.Result result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    // Plainest: replies success(null) to the result once the task completes.
    @Override
    public void onComplete(Task task) {
        result.success(null);
    }
}
