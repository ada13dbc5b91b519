package com.soltavik.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;
import app.ui.base.Presentable;

/** Small UI helpers: dp to pixels, theme colours, toasts, and dialogs shown while the activity lives. */
public final class DensityUtil {
    private DensityUtil() {
    }

    /** Converts density-independent pixels to pixels for the context's display. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Resolves a colour attribute of the context's theme to a colour. */
    public static int resolveColorAttribute(Context context, int attr) {
        return resolveColorStateList(context, attr).getDefaultColor();
    }

    /** Resolves a colour attribute of the context's theme to a colour state list. */
    public static ColorStateList resolveColorStateList(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        if (value.resourceId != 0) {
            return context.getResources().getColorStateList(value.resourceId, context.getTheme());
        }
        return ColorStateList.valueOf(value.data);
    }

    /** Shows a toast with a string resource. */
    public static void toast(Context context, int messageId, int duration) {
        Toast.makeText(context, messageId, duration).show();
    }

    /** Shows a toast with a text. */
    public static void toast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /** Shows the dialog unless the activity is finishing. */
    public static void showDialog(Activity activity, Dialog dialog) {
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
    }

    /** Shows a dialog fragment or popup beside the anchor view unless the activity is finishing. */
    public static void showDialog(FragmentActivity activity, Presentable dialog, View anchor) {
        if (activity != null && !activity.isFinishing()) {
            dialog.show(activity, anchor);
        }
    }

}
