// Stand-in for Firebase Crashlytics: remote config deferred proxy.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteConfigDeferredProxy {
    /** Each (listener, provider) handed to a. */
    public static final List<List<?>> got = new ArrayList<>();

    public static void a(CrashlyticsRemoteConfigListener listener, Provider<?> provider) {
        got.add(Arrays.asList(listener, provider));
    }
}
