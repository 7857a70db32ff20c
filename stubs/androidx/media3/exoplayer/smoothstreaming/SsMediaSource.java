// Stand-in for media3 (smoothstreaming): SsMediaSource.
package androidx.media3.exoplayer.smoothstreaming;

public class SsMediaSource {
    // Read by callers but never used; nothing to hold.
    public static Object H;
    public int calls;

    // The callers don't tell what k0() does; it only counts the calls.
    public void k0() {
        calls++;
    }
}
