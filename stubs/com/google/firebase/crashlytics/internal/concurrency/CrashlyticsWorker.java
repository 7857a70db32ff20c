// Stand-in for Firebase Crashlytics: worker continuations.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CrashlyticsWorker {
    /** Each (continuation, task) handed to e. */
    public static final List<List<?>> got = new ArrayList<>();

    /** Runs the runnable after the task; callers don't tell the value, so the task is returned. */
    public static Task<?> d(Runnable runnable, Task<?> task) {
        runnable.run();
        return task;
    }

    /** Keeps the continuation and task; callers don't tell the value, so the task is returned. */
    public static Task<?> e(SuccessContinuation<?, ?> continuation, Task<?> task) {
        got.add(Arrays.asList(continuation, task));
        return task;
    }
}
