// Stand-in for androidx.media3 (common): logging, handed on to android.util.Log.
package androidx.media3.common.util;

public final class Log {
    public static void g(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
