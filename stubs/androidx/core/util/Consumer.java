// Stand-in for androidx.core: Consumer.
package androidx.core.util;

public interface Consumer<T> {
    void accept(T t);
}
