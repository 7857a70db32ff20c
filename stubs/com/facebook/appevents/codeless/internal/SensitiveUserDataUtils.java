// Stand-in for the Facebook SDK: SensitiveUserDataUtils, password field check.
package com.facebook.appevents.codeless.internal;

import static android.text.InputType.*;

import android.view.View;
import android.widget.TextView;

public final class SensitiveUserDataUtils {
    /** True for a text field whose input type is a password. */
    public static boolean b(View view) {
        if (!(view instanceof TextView)) return false;
        int type = ((TextView) view).getInputType();
        int kind = type & TYPE_MASK_CLASS, variation = type & TYPE_MASK_VARIATION;
        return kind == TYPE_CLASS_NUMBER ? variation == TYPE_NUMBER_VARIATION_PASSWORD
                : kind == TYPE_CLASS_TEXT && (variation == TYPE_TEXT_VARIATION_PASSWORD
                        || variation == TYPE_TEXT_VARIATION_VISIBLE_PASSWORD || variation == TYPE_TEXT_VARIATION_WEB_PASSWORD);
    }
}
