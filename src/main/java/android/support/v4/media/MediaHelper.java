/*
 * Static helpers that join strings and numbers with StringBuilder, fill a Bundle or HashMap, do
 * small integer arithmetic and hand a built Format to a TrackOutput. The methods share no state
 * and need no call order. Those that take a StringBuilder write into the caller's builder, and the
 * rest make a fresh one on each call.
 */
package android.support.v4.media;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Format;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.TrackOutput;

import java.util.HashMap;
import java.util.List;

public abstract class MediaHelper {
    /**
     * Never returns: throwing null raises a NullPointerException in the caller.
     */
    public static boolean alwaysFails() { throw null; }

    /**
     * A null a throws NullPointerException from the StringBuilder constructor, while a null b is
     * appended as the text null.
     */
    public static String concatTwo(String a, String b) { return new StringBuilder(a).append(b).toString(); }
    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }
    /**
     * Integer division truncates toward zero and the product can wrap before dividing: value 7,
     * multiplier 3, divisor 2, offset 1 gives 21 / 2 = 10, plus 1 = 11; divisor 0 throws
     * ArithmeticException.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int offset) {
        return (value * multiplier) / divisor + offset;
    }
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
    /**
     * Builds prefix, a, separator, b in that order; a 3, b 4, prefix x, separator : gives x3:4.
     */
    public static String formatInts(int a, int b, String prefix, String separator) {
        return new StringBuilder(prefix).append(a).append(separator).append(b).toString();
    }
    public static String concatIntString(int number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }
    public static String concatIntStrings(int number, String prefix, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }
    public static String concatLongString(long number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }
    public static String concatMixed(String prefix, int first, String middle,
                                      int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    /**
     * Unlike concatTwo, a null a here becomes the text null instead of throwing.
     */
    public static String concatPair(String a, String b) {
        return a + b;
    }
    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends into the caller's builder and returns its whole content, so text already in it,
     * including text from earlier calls, stays in front.
     */
    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
    public static String appendLongString(StringBuilder builder, long value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
    public static String appendPair(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
    public static String appendTriple(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }

    // Logs the prefix followed by the value under the given tag.
    public static void logConcat(int value, String prefix, String tag) {
        Log.g(tag, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The ints are boxed to Integer in the raw map; if keyB equals keyA the second put wins and
     * the map keeps b.
     */
    public static void putBoth(int a, HashMap map, String keyA, int b, String keyB) {
        map.put(keyA, a);
        map.put(keyB, b);
    }

    /**
     * These return the builder rather than a String so the caller can keep appending; the ones
     * that start from an empty builder append a null first argument as text.
     */
    public static StringBuilder newBuilderIntString(int number, String prefix, String suffix) { return new StringBuilder(prefix).append(number).append(suffix); }
    public static StringBuilder newBuilderOf(String s) { return new StringBuilder().append(s); }
    public static StringBuilder newBuilderMixed(String s0, int i0, String s1, int i1, String s2) {
        return new StringBuilder(s0).append(i0) .append(s1).append(i1).append(s2);
    }
    public static StringBuilder newBuilderPair(String a, String b) { return new StringBuilder().append(a).append(b); }
    public static StringBuilder newBuilderTriple(String a, String b, String c) { return new StringBuilder(a).append(b).append(c); }
    public static StringBuilder newBuilderQuad(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /**
     * The sum and product wrap on overflow and a null tag throws; key 3, tag a (hash 97), prime 31
     * gives (3 + 97) * 31 = 3100.
     */
    public static int hashScale(int key, int prime, String tag) {
        return (key + tag.hashCode()) * prime;
    }

    /**
     * count 4, three items, extra 2 gives 4 * 3 + 2 = 14.
     */
    public static int sizeScaled(int count, int extra, List<?> items) {
        return count * items.size() + extra;
    }

    /**
     * Calls Util.K once for each argument, in order a through e.
     */
    public static void passEachToUtil(int a, int b, int c, int d, int e) {
        Util.K(a);
        Util.K(b);
        Util.K(c);
        Util.K(d);
        Util.K(e);
    }

    /**
     * Builds the Format from the builder's values at the time of the call and sends it to the
     * output.
     */
    public static void outputFormat(Format.Builder builder, TrackOutput output) {
        Format format = new Format(builder);
        output.format(format);
    }
}
