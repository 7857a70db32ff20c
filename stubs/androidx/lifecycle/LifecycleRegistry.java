// Stand-in for androidx.lifecycle (lifecycle-runtime): LifecycleRegistry.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;
    /** Every event handled, in order. */
    public final List<Lifecycle.Event> events = new ArrayList<>();

    /** Moves the state to the one the event leads to. */
    public void f(Lifecycle.Event event) {
        events.add(event);
        state = event.getTargetState();
    }
}
