/*
 * Lifecycle observer bound to one ComponentActivity, whose behaviour is fixed by kind at
 * construction. Kind 0 reacts only to ON_STOP, and every other kind hands each event to
 * ComponentActivity.b.
 */
package androidx.activity;

import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ComponentActivityObserver implements LifecycleEventObserver {
    // Selects which of the switch branches runs.
    public final int kind;
    public final ComponentActivity activity;
    public ComponentActivityObserver(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Window window;
        View decorView;
        switch (this.kind) {
            case 0:
                // peekDecorView does not create a decor view, so when the window or its decor view
                // does not exist yet, the stop passes without action.
                if (event == Lifecycle.Event.ON_STOP && (window = this.activity.getWindow()) != null && (decorView = window.peekDecorView()) != null) {
                    decorView.cancelPendingInputEvents();
                    return;
                }
                return;
            default:
                // Every kind other than 0 forwards the activity, the owner and the event
                // unchanged.
                ComponentActivity.b(this.activity, lifecycleOwner, event);
                return;
        }
    }
}
