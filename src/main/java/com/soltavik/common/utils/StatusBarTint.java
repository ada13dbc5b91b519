package com.soltavik.common.utils;

import android.app.Activity;
import android.content.res.ColorStateList;

/** Colours the status bar. */
public final class StatusBarTint {
    private StatusBarTint() {
    }

    /** Sets the activity's status bar to the default colour of the given list. */
    public static void applyTint(Activity activity, ColorStateList tint) {
        activity.getWindow().setStatusBarColor(tint.getDefaultColor());
    }
}
