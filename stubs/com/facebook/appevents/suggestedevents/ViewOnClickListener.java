// Stand-in for the Facebook SDK: ViewOnClickListener, attached to the views it is given.
package com.facebook.appevents.suggestedevents;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ViewOnClickListener implements View.OnClickListener {
    /** Every listener attached, in order. */
    public static final List<ViewOnClickListener> attached = new CopyOnWriteArrayList<>();
    public final View view, rootView;
    public final String activityName;

    private ViewOnClickListener(View view, View rootView, String activityName) {
        this.view = view;
        this.rootView = rootView;
        this.activityName = activityName;
    }

    // The callers don't tell what a click does; it does nothing.
    @Override
    public void onClick(View v) {
    }

    public static final class Companion {
        public static void b(View view, View rootView, String activityName) {
            ViewOnClickListener listener = new ViewOnClickListener(view, rootView, activityName);
            view.setOnClickListener(listener);
            attached.add(listener);
        }
    }
}
