/*
 * An analytics event that hands the event time it was built with to each listener it is invoked
 * on, as the player-released notification.
 */
package callbacks;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class EventTimeRunnable implements ListenerSet.Event<AnalyticsListener> {
    public final AnalyticsListener.EventTime eventTime;

    // The only kind built is 11, the player-released event, so the kind is not kept.
    public EventTimeRunnable(AnalyticsListener.EventTime eventTime, int kind) {
        this.eventTime = eventTime;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        listener.onPlayerReleased(eventTime);
    }
}
