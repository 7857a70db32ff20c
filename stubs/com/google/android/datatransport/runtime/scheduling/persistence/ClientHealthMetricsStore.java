// Stand-in for Google datatransport: keeps the client health metrics.
package com.google.android.datatransport.runtime.scheduling.persistence;

public class ClientHealthMetricsStore {
    public Object metrics;

    // Plainest the signatures allow: a() clears the kept metrics, e() returns them.
    public void a() {
        metrics = null;
    }

    public Object e() {
        return metrics;
    }
}
