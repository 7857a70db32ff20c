// Stand-in for Google datatransport: keeps persisted events by context.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventStore {
    public final Map<TransportContext, List<EventInternal>> events = new LinkedHashMap<>();

    public void persist(TransportContext context, EventInternal event) {
        events.computeIfAbsent(context, k -> new ArrayList<>()).add(event);
    }

    // The contexts that have kept events.
    public Iterable<TransportContext> D() {
        return new ArrayList<>(events.keySet());
    }

    // Plainest the signature allows: drops the kept events and returns how many there were.
    public int b() {
        int n = 0;
        for (List<EventInternal> list : events.values()) {
            n += list.size();
        }
        events.clear();
        return n;
    }
}
