// Stand-in for Firebase Crashlytics: session reporting coordinator.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;

public class SessionReportingCoordinator {
    /** Report tasks handed in on completion. */
    public final List<Task<?>> tasks = new ArrayList<>();

    /** Callers don't tell what it returns: keeps the task and returns it. */
    public static Task<?> b(SessionReportingCoordinator coordinator, Task<?> task) {
        coordinator.tasks.add(task);
        return task;
    }
}
