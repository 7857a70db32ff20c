// Stand-in for androidx.window: DisplayFeature (type only).
package androidx.window.layout;

public interface DisplayFeature {
}
