// Stand-in for androidx.media3 (extractor): receiver of a track's format.
package androidx.media3.extractor;

import androidx.media3.common.Format;

public interface TrackOutput {
    void format(Format format);
}
