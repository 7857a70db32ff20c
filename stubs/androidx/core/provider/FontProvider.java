// Stand-in for androidx.core (provider): the font provider's shared cache.
package androidx.core.provider;

import androidx.collection.LruCache;

public final class FontProvider {
    public static final LruCache<String, Object> a = new LruCache<>(2);
}
