// Stand-in for media3's extractor library: FLAC stream info.
package androidx.media3.extractor;

public class FlacStreamMetadata {
    /** Sample rate. */
    public int e;
    /** Total samples. */
    public long j;
}
