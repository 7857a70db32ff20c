// Stand-in for Google datatransport: runs critical sections one at a time.
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationGuard {
    public synchronized <T> T c(CriticalSection<T> section) {
        return section.execute();
    }

    public interface CriticalSection<T> {
        T execute();
    }
}
