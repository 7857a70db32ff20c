// Stand-in for the Facebook SDK: AppEventQueue, keeps the flush requests.
package com.facebook.appevents;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppEventQueue {
    public static final List<FlushReason> flushes = new CopyOnWriteArrayList<>();

    public static void d(FlushReason reason) {
        flushes.add(reason);
    }
}
