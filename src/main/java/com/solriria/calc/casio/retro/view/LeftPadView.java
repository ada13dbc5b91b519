package com.solriria.calc.casio.retro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.soltavik.common.utils.DensityUtil;

import app.display.cursor.CursorActions;

/**
 * The keypad's first page of function keys. With gestures on, a swipe across it moves the cursor
 * one step per {@link #STEP_DP} dp of travel, left, right, up or down, instead of pressing the key
 * under the finger.
 */
public class LeftPadView extends LinearLayout {
    /** Travel in dp for one cursor step. */
    static final int STEP_DP = 24;

    private final int touchSlop;
    private final int step;
    private boolean gestureEnabled;
    private CursorActions scrollListener;
    /** Where the finger went down, then where the last cursor step was taken. */
    private float anchorX;
    private float anchorY;

    /** Creates the pad in code. */
    public LeftPadView(Context context) {
        this(context, null);
    }

    /** Creates the pad from a layout. */
    public LeftPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        step = DensityUtil.dpToPx(context, STEP_DP);
    }

    /** Turns cursor swipes on or off; off by default. */
    public void setGestureEnable(boolean enabled) {
        this.gestureEnabled = enabled;
    }

    /** Receives the cursor moves of swipes. */
    public void setOnScrollListener(CursorActions listener) {
        this.scrollListener = listener;
    }

    /**
     * Takes the touch from the keys once the finger has moved further than a tap would, so the key
     * under it is not pressed.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!gestureEnabled || scrollListener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                anchorX = event.getX();
                anchorY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return Math.abs(event.getX() - anchorX) > touchSlop
                        || Math.abs(event.getY() - anchorY) > touchSlop;
            default:
                return false;
        }
    }

    /** Turns the travel of a swipe into cursor steps along its main direction. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!gestureEnabled || scrollListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                anchorX = event.getX();
                anchorY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - anchorX;
                float dy = event.getY() - anchorY;
                if (Math.abs(dx) >= step && Math.abs(dx) >= Math.abs(dy)) {
                    if (dx > 0) {
                        scrollListener.onCursorMoveRight();
                    } else {
                        scrollListener.onCursorMoveLeft();
                    }
                    anchorX = event.getX();
                    anchorY = event.getY();
                } else if (Math.abs(dy) >= step) {
                    if (dy > 0) {
                        scrollListener.onCursorMoveDown();
                    } else {
                        scrollListener.onCursorMoveUp();
                    }
                    anchorX = event.getX();
                    anchorY = event.getY();
                }
                return true;
            default:
                return true;
        }
    }
}
