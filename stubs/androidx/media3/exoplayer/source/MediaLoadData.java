// Stand-in for androidx.media3 (exoplayer): media load data (type only).
package androidx.media3.exoplayer.source;

public final class MediaLoadData {
}
