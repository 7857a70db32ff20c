/*
 * Comparator for byte arrays that orders by length first and then by content.
 */
package androidx.core.provider;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator {
    // Shorter arrays sort first; arrays of equal length compare byte by byte.
    @Override
    public final int compare(Object left, Object right) {
        byte[] leftBytes = (byte[]) left;
        byte[] rightBytes = (byte[]) right;
        if (leftBytes.length != rightBytes.length) {
            // Content is ignored when lengths differ: lengths 2 and 5 give -3.
            return leftBytes.length - rightBytes.length;
        }
        for (int i = 0; i < leftBytes.length; i++) {
            byte leftByte = leftBytes[i];
            byte rightByte = rightBytes[i];
            if (leftByte != rightByte) {
                // Bytes are signed, so -128 sorts before 1; {5, -1} against {5, 2} gives -1 - 2 =
                // -3.
                return leftByte - rightByte;
            }
        }
        return 0;
    }
}
