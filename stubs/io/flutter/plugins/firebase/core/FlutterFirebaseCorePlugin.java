// Stand-in for the Firebase core Flutter plugin: task completion reporting.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlutterFirebaseCorePlugin {
    /** Each call: (method name, result, task). */
    public static final List<List<?>> got = new ArrayList<>();

    public static void h(GeneratedAndroidFirebaseCore.VoidResult result, Task<?> task) {
        got.add(Arrays.asList("h", result, task));
    }

    public static <T> void o(GeneratedAndroidFirebaseCore.Result<T> result, Task<T> task) {
        got.add(Arrays.asList("o", result, task));
    }
}
