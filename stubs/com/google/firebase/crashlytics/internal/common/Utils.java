// Stand-in for Firebase Crashlytics: common utils.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.CountDownLatch;

public class Utils {
    /** Releases the latch once the task is done; callers don't tell the value, so the task is returned. */
    public static Task<?> a(CountDownLatch latch, Task<?> task) {
        latch.countDown();
        return task;
    }
}
