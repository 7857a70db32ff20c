/*
 * Static one-line wrappers over WindowInsets.Builder, Window and PopupWindow setters. The builder
 * setters change the builder passed in, so they must run before it is built.
 */
package androidx.activity;

import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;

public abstract class WindowInsetsHelper {
    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }
    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) { builder.setTappableElementInsets(insets); }
    public static WindowInsets.Builder newInsetsBuilder() { return new WindowInsets.Builder(); }
    /**
     * Starts from the given insets' values, so later setters change only the insets they name.
     */
    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets insets) { return new WindowInsets.Builder(insets); }

    /**
     * Takes effect on the given window right away; no value is returned or stored.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    /**
     * Changes only the popup passed in; calling it again has no further effect.
     */
    public static void clipPopupToScreen(PopupWindow popup) {
        popup.setIsClippedToScreen(true);
    }
    public static void enableNavBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
    public static void disableTouchModal(PopupWindow popup) {
        popup.setTouchModal(false);
    }
    /**
     * Passes the fixed mode INPUT_METHOD_NEEDED straight to the view.
     */
    public static void setAutoCompleteInputMode(SearchView.SearchAutoComplete view) {
        view.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
