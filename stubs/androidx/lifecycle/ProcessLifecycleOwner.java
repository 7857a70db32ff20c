// Stand-in for androidx.lifecycle (lifecycle-process): ProcessLifecycleOwner's counters and flags.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    /** Started and resumed activity counters. */
    public int h, g;
    /** Pause sent, stop sent. */
    public boolean i, j;
    public final LifecycleRegistry l = new LifecycleRegistry();
}
