// Stand-in for androidx.activity: the base activity.
package androidx.activity;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity {
    // What b was handed, one {activity, owner, event} a call.
    public static final List<Object[]> handed = new ArrayList<>();

    // The callers don't tell what b does: it keeps what it is handed.
    public static void b(ComponentActivity activity, LifecycleOwner owner, Lifecycle.Event event) {
        handed.add(new Object[] {activity, owner, event});
    }
}
