// Stand-in for androidx.media3 (exoplayer): load event info (type only).
package androidx.media3.exoplayer.source;

public final class LoadEventInfo {
}
