// Stand-in for media3's extractor library: binary search seeker types.
package androidx.media3.extractor;

public class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long c(long timeUs);
    }
}
