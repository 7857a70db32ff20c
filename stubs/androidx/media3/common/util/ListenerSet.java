// Stand-in for androidx.media3 (common): listener set; only its Event type is used.
package androidx.media3.common.util;

public final class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }
}
