// Stand-in for the Facebook SDK: SuggestedEventViewHierarchy, a view tree walk.
package com.facebook.appevents.suggestedevents;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class SuggestedEventViewHierarchy {
    /** The clickable views in the tree under root, root included. */
    public static List<View> a(View root) {
        List<View> clickable = new ArrayList<>();
        if (root.isClickable()) clickable.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) clickable.addAll(a(group.getChildAt(i)));
        }
        return clickable;
    }

    /** A text view's text, otherwise "". */
    public static String d(View view) {
        return view instanceof TextView ? ((TextView) view).getText().toString() : "";
    }
}
