// Stand-in for androidx.media3 (exoplayer): analytics listener.
package androidx.media3.exoplayer.analytics;

import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;

public interface AnalyticsListener {
    // A load error with the data that was being loaded.
    void B(EventTime eventTime, MediaLoadData mediaLoadData, IOException error);

    // The player was released.
    default void onPlayerReleased(EventTime eventTime) {}

    final class EventTime {
    }
}
