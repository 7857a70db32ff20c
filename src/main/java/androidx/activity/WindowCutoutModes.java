/*
 * Static wrappers that write fixed display-cutout mode values into window layout params and start
 * a PrecomputedText.Params builder from a paint.
 */
package androidx.activity;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class WindowCutoutModes {
    /**
     * Only changes the params object; the window sees it once the params are applied.
     */
    public static void setCutoutModeAlways(WindowManager.LayoutParams attrs) { attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS; }

    public static PrecomputedText.Params.Builder newPrecomputedTextParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
    public static void setCutoutModeShortEdges(WindowManager.LayoutParams attrs) { attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; }
}
