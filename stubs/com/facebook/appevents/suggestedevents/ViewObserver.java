// Stand-in for the Facebook SDK: ViewObserver, holds its activity.
package com.facebook.appevents.suggestedevents;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ViewObserver {
    public final WeakReference<Activity> g;

    public ViewObserver(Activity activity) {
        g = new WeakReference<>(activity);
    }
}
