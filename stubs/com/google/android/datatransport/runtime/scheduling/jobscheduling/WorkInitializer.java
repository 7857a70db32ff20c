// Stand-in for Google datatransport: the work initialiser's store b, scheduler c and guard d.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class WorkInitializer {
    public EventStore b = new EventStore();
    public WorkScheduler c = new WorkScheduler();
    public SynchronizationGuard d = new SynchronizationGuard();
}
