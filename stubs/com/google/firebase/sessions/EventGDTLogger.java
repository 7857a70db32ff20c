// Stand-in for Firebase sessions: the event logger's transport encoding.
package com.google.firebase.sessions;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EventGDTLogger {
    /** Events this logger encoded. */
    public final List<SessionEvent> events = new ArrayList<>();

    /** Callers don't tell the encoding: keeps the event and returns its text as UTF-8 bytes. */
    public static byte[] a(EventGDTLogger logger, SessionEvent event) {
        logger.events.add(event);
        return String.valueOf(event).getBytes(StandardCharsets.UTF_8);
    }
}
