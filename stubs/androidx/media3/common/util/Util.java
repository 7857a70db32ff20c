// Stand-in for androidx.media3 (common): utility statics.
package androidx.media3.common.util;

import java.util.ArrayList;
import java.util.List;

public final class Util {
    // The values handed to K, in order.
    public static final List<Integer> handed = new ArrayList<>();

    // The callers don't tell what K does: it keeps the value.
    public static void K(int value) {
        handed.add(value);
    }

    // Clamps value into [min, max].
    public static long l(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
