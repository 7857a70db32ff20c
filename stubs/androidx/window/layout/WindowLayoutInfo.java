// Stand-in for androidx.window: WindowLayoutInfo.
package androidx.window.layout;

import java.util.List;

/**
 * Unlike androidx.window, whose WindowLayoutInfo compares equal by its feature list, this stub
 * keeps identity equality.
 */
public final class WindowLayoutInfo {
    public final List<DisplayFeature> displayFeatures;

    public WindowLayoutInfo(List<DisplayFeature> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}
