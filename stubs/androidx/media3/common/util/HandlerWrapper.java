// Stand-in for media3: HandlerWrapper.
package androidx.media3.common.util;

public class HandlerWrapper {
    public int calls;

    // The callers don't tell what d() does; it only counts the calls.
    public void d() {
        calls++;
    }
}
