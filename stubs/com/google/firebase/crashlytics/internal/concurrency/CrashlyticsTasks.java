// Stand-in for Firebase Crashlytics: task race helpers.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CrashlyticsTasks {
    /** Each (source, flag, token source, task) handed to a. */
    public static final List<List<?>> got = new ArrayList<>();

    /** Callers don't tell what it does: keeps its arguments and returns the task. */
    public static Task<?> a(TaskCompletionSource source, AtomicBoolean flag, CancellationTokenSource cancel, Task<?> task) {
        got.add(Arrays.asList(source, flag, cancel, task));
        return task;
    }
}
