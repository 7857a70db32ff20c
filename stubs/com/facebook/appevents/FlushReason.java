// Stand-in for the Facebook SDK: FlushReason (type only).
package com.facebook.appevents;

public final class FlushReason {
}
