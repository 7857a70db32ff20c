// Stand-in for media3 (exoplayer): DefaultAnalyticsCollector, sends events to its listeners.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.common.util.ListenerSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultAnalyticsCollector {
    public AnalyticsListener.EventTime eventTime;
    public final List<AnalyticsListener> listeners = new ArrayList<>();
    /** The event time last sent with each event flag. */
    public final Map<Integer, AnalyticsListener.EventTime> sent = new HashMap<>();
    public final HandlerWrapper l = new HandlerWrapper();

    /** The current event time. */
    public AnalyticsListener.EventTime w() {
        return eventTime;
    }

    public void H(AnalyticsListener.EventTime time, int flag, ListenerSet.Event<AnalyticsListener> event) {
        sent.put(flag, time);
        for (AnalyticsListener listener : listeners) event.invoke(listener);
    }
}
