// Stand-in for Google datatransport: the uploader's client health metrics store i.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public class Uploader {
    public ClientHealthMetricsStore i = new ClientHealthMetricsStore();
}
