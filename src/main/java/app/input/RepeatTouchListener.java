/*
 * Turns a held touch into repeated clicks. ACTION_DOWN schedules the repeater after initialDelay,
 * and each run reposts itself and then fires clickListener. The wait starts at repeatInterval and
 * shrinks by 10 per run down to MIN_INTERVAL, so holding speeds the repeats up. Dragging outside
 * the view's visible area stops the repeats and clears enabled, which also blocks the click on
 * ACTION_UP. Every event is copied into lastEvent and passed first to the optional touchListener.
 */
package app.input;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.DataInputStream;
import java.io.OutputStream;

public class RepeatTouchListener implements View.OnTouchListener {
    /**
     * lower bound for the repeat interval
     */
    private static final int MIN_INTERVAL = 50;
    public OutputStream output;
    protected Long lastTime;
    private final Handler handler = new Handler();
    private final int initialDelay;
    private final int repeatInterval;
    private final View.OnClickListener clickListener;
    private final View.OnTouchListener touchListener;
    private View pressedView;
    private int currentInterval = MIN_INTERVAL;
    private MotionEvent lastEvent;
    private DataInputStream input;
    private final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            // pressedView is cleared on UP and CANCEL, so a run arriving afterwards ends the chain
            // here without reposting.
            if (pressedView == null) {
                return;
            }
            // For example, with repeatInterval 200 the next waits are 190, 180 and so on, reaching
            // 50 after 15 runs. A repeatInterval below 60, or zero, is raised to 50 on the first
            // run.
            currentInterval -= 10; // decrement interval
            currentInterval = Math.max(currentInterval, MIN_INTERVAL);

            handler.postDelayed(this, currentInterval);
            if (lastEvent != null) {
                // A copy of the last event, re-sent as ACTION_DOWN, lets touchListener treat each
                // repeat as a fresh press. The copy is recycled at once, while lastEvent stays
                // owned by this listener.
                MotionEvent cancel = MotionEvent.obtain(lastEvent);
                cancel.setAction(MotionEvent.ACTION_DOWN);
                if (touchListener != null) {
                    touchListener.onTouch(pressedView, cancel);
                }
                cancel.recycle();
            }
            clickListener.onClick(pressedView);
        }
    };
    private boolean enabled = true;

    public RepeatTouchListener(int initialDelay, int repeatInterval, View.OnTouchListener touch, View.OnClickListener click) {
        touchListener = touch;
        // click is required because both the repeater and ACTION_UP call it without a null check;
        // touch may be null.
        if (click == null) {
            throw new IllegalArgumentException("null runnable");
        }
        // Negative delays are rejected. Zero is accepted, and the first run lifts a zero interval
        // to MIN_INTERVAL.
        if (initialDelay < 0 || repeatInterval < 0) {
            throw new IllegalArgumentException("negative interval");
        }

        this.initialDelay = initialDelay;
        this.repeatInterval = repeatInterval;
        this.clickListener = click;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // lastEvent is an obtained copy owned here, so the previous copy is recycled before it is
        // replaced. The copy is needed because the caller may recycle motionEvent once onTouch
        // returns.
        if (lastEvent != null) {
            lastEvent.recycle();
        }
        lastEvent = MotionEvent.obtain(motionEvent);
        if (touchListener != null) {
            touchListener.onTouch(view, motionEvent);
        }
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Re-enabling undoes an earlier drag-out. Removing pending runs before posting
                // keeps at most one repeater chain alive.
                setEnabled(true);
                // start repeating
                handler.removeCallbacks(repeater);
                handler.postDelayed(repeater, initialDelay);
                pressedView = view;
                pressedView.setPressed(true);
                // The interval is reset here after the post, which is safe because the runnable
                // reads it only after initialDelay.
                currentInterval = repeatInterval;
                // consume the event
                return true;

            case MotionEvent.ACTION_MOVE:
                Rect location = new Rect();
                // getLocalVisibleRect gives the visible part in the view's own coordinates, the
                // same frame as getX and getY. If no part is visible it returns false and the
                // bounds check is skipped.
                if (isEnabled() && view.getLocalVisibleRect(location)) {
                    if (!location.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        // touch left the view: stop repeating
                        Log.d("test", "touch not inside myEditText");
                        handler.removeCallbacks(repeater);
                        setEnabled(false);
                    }
                }
                // consume the event
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // halt repeating
                handler.removeCallbacks(repeater);

                // A tap shorter than initialDelay still yields exactly one click, and a hold adds
                // one more on release. CANCEL never clicks, nor does UP after the touch left the
                // view.
                if (isEnabled() && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    clickListener.onClick(view);
                }
                // consume the event
                if (pressedView != null) {
                    pressedView.setPressed(false);
                }
                pressedView = null;
                return true;
        }

        // Any other action value is reported as not consumed.
        return false;
    }

}
