// Stand-in for Google datatransport: the scheduler's event store d and work scheduler a.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class DefaultScheduler {
    public WorkScheduler a = new WorkScheduler();
    public EventStore d = new EventStore();
}
