// Stand-in for media3's extractor library: an MP4 track.
package androidx.media3.extractor.mp4;

public class Track {
}
