// Stand-in for Google datatransport: schedules upload work for a context.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkScheduler {
    // Each (context, attempt) scheduled, in order.
    public final List<List<Object>> scheduled = new ArrayList<>();

    public void a(TransportContext context, int attempt) {
        scheduled.add(Arrays.asList(context, attempt));
    }
}
