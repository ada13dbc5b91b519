package com.solriria.calc.casio.retro.view.viewgroup;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager of the keypad's two pads of function keys. Swiping between them can be turned off (the
 * page keys still switch pages).
 */
public class KeyboardPager extends ViewPager {
    private boolean pagingEnabled = true;

    /** Creates the pager from a layout. */
    public KeyboardPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns swiping between the pads on or off; on by default. */
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    /** Leaves every touch to the keys while swiping is off. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    /** Ignores swipes while swiping is off. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
