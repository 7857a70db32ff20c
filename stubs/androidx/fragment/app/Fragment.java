// Stand-in for androidx.fragment: a fragment, only appended as text by its callers.
package androidx.fragment.app;

public class Fragment {
}
