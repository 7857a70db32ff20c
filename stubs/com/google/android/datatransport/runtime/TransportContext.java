// Stand-in for Google datatransport: the context events are sent in (type only).
package com.google.android.datatransport.runtime;

public class TransportContext {
}
