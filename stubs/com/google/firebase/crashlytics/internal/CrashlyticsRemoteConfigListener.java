// Stand-in for Firebase Crashlytics: remote config listener (type only).
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
