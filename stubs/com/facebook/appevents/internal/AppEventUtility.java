// Stand-in for the Facebook SDK: AppEventUtility.
package com.facebook.appevents.internal;

import android.app.Activity;
import android.view.View;

public final class AppEventUtility {
    /** The activity's content root view, null without an activity. */
    public static View a(Activity activity) {
        return activity == null ? null : activity.findViewById(android.R.id.content);
    }
}
