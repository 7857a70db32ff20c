// Stand-in for media3 (smoothstreaming): SsMediaSource.
package androidx.media3.exoplayer.smoothstreaming;

public class SsMediaSource {
    public int calls;

    // The callers don't tell what k0() does; it only counts the calls.
    public void k0() {
        calls++;
    }
}
