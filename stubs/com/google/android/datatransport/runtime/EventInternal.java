// Stand-in for Google datatransport: an event to send (type only).
package com.google.android.datatransport.runtime;

public class EventInternal {
}
