package com.solriria.calc.casio.retro.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The keypad's second page, with the premium function keys. While disabled it is dimmed and its
 * keys get no touches: a tap goes to the pad's own click listener instead (the upgrade offer).
 */
public class RightPadView extends LinearLayout {
    /** Opacity of the pad while disabled. */
    private static final float DISABLED_ALPHA = 0.4f;

    private boolean disabled;

    /** Creates the pad from a layout. */
    public RightPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Disables or enables the keys of this pad. */
    public void setDisable(boolean disable) {
        this.disabled = disable;
        setAlpha(disable ? DISABLED_ALPHA : 1f);
    }

    /** Keeps every touch from the keys while disabled. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return disabled || super.onInterceptTouchEvent(event);
    }
}
