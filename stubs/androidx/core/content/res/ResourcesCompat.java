// Stand-in for androidx.core: ResourcesCompat, only the font callback type.
package androidx.core.content.res;

public final class ResourcesCompat {
    public interface FontCallback {
    }
}
