// Stand-in for the google_sign_in Flutter plugin: its delegate's failure report.
package io.flutter.plugins.googlesignin;

import kotlin.jvm.functions.Function1;

public class GoogleSignInPlugin {
    public static class Delegate {
        // Reports the failure to the callback.
        public static void b(Function1 callback, Exception e) {
            callback.invoke(e);
        }
    }
}
