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

    /**
     * Turns the travel of a swipe into cursor steps along its main direction, up to the lift of
     * the finger (the move that started the swipe went to the keys as their cancel).
     */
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
            case MotionEvent.ACTION_UP:
                moveCursor(event.getX() - anchorX, event.getY() - anchorY);
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves the cursor one step per {@link #step} pixels of travel along the main direction; the
     * travel left over counts towards the next step.
     */
    private void moveCursor(float dx, float dy) {
        if (Math.abs(dx) >= Math.abs(dy)) {
            int steps = (int) (dx / step);
            for (int i = 0; i < Math.abs(steps); i++) {
                if (steps > 0) {
                    scrollListener.onCursorMoveRight();
                } else {
                    scrollListener.onCursorMoveLeft();
                }
            }
            anchorX += steps * step;
            if (steps != 0) anchorY += dy;
        } else {
            int steps = (int) (dy / step);
            for (int i = 0; i < Math.abs(steps); i++) {
                if (steps > 0) {
                    scrollListener.onCursorMoveDown();
                } else {
                    scrollListener.onCursorMoveUp();
                }
            }
            anchorY += steps * step;
            if (steps != 0) anchorX += dx;
        }
    }
}
