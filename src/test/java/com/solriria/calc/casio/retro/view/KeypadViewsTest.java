/*
 * Inflates the keypad layout into a bare Activity themed ThemeSolidBlack and checks three views in
 * it: a key's labels and per-layer commands, the left pad turning a sideways swipe into cursor
 * moves, and the right pad taking taps itself while disabled. Every listener and command a test
 * installs appends a string to the shared events list, so each test checks which handlers ran and
 * in what order. Touches are built as MotionEvents with explicit times and coordinates and
 * dispatched straight to the views. The main looper is then idled so that clicks posted on
 * touch-up run.
 */
package com.solriria.calc.casio.retro.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.calcbutton.BasicButtonView;
import com.solriria.calc.casio.retro.view.viewgroup.RightPadView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.calc.keyboard.ButtonLabel;
import app.display.cursor.CursorActions;
import app.view.button.ButtonDescriptor;
import app.view.button.CommandMode;

/** The keypad's views in the full keypad layout: keys, the cursor pad and the premium pad. */
@RunWith(RobolectricTestRunner.class)
public class KeypadViewsTest {
    private Activity activity;
    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time and
     * holds only that test's events.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void showKeypadLayout() {
        // A plain Activity is enough because the layout only needs a themed context. setTheme
        // comes before setContentView so the layout's theme attributes resolve against
        // ThemeSolidBlack.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.ThemeSolidBlack);
        activity.setContentView(R.layout.pkeinamkgugsclafcbqdczesnpa__pgjjuva_xdpzakobsbpebupz);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A key shows its three labels and runs the command of the layer it is switched to. */
    @Test
    public void keyShowsItsLabelsAndRunsTheCommandOfItsLayer() {
        BasicButtonView key = activity.findViewById(R.id.btn_sin);
        // The key gets one command for NORMAL and one for SHIFT, each recording its own name.
        key.setCommands(Arrays.asList(command(CommandMode.NORMAL, "sin"),
                command(CommandMode.SHIFT, "arcsin")));
        key.setLabel(new ButtonLabel("sin", "asin", "D"));

        // The key's first child holds the upper labels, filled from the label's second and third
        // parts; its second child shows the first part as the main label.
        ViewGroup labels = (ViewGroup) key.getChildAt(0);
        assertEquals("asin", ((TextView) labels.getChildAt(0)).getText().toString());
        assertEquals("D", ((TextView) labels.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, labels.getChildAt(1).getVisibility());
        assertEquals("sin", ((TextView) key.getChildAt(1)).getText().toString());

        // As the recorded events show, isAvailable runs the command of the mode that is set:
        // arcsin after SHIFT, then sin after NORMAL.
        key.setMode(CommandMode.SHIFT);
        assertTrue(key.isAvailable());
        key.setMode(CommandMode.NORMAL);
        // Its return value is not checked; the call matters only for the command it runs.
        key.isAvailable();
        assertEquals(Arrays.asList("arcsin", "sin"), events);
    }

    /** With swipes on, a swipe across the cursor pad moves the cursor instead of pressing a key. */
    @Test
    public void swipeOnTheCursorPadMovesTheCursor() {
        LeftPadView pad = activity.findViewById(R.id.pad_left);
        // Swipes move the cursor only once gestures are enabled, and the moves go to the listener
        // set next.
        pad.setGestureEnable(true);
        pad.setOnScrollListener(cursor());
        View key = activity.findViewById(R.id.btn_sin);
        // A tap on the key would record "click", so its absence shows the swipe was not taken as a
        // press.
        key.setOnClickListener(v -> events.add("click"));
        // The pad is measured and laid out by hand at 720×500 so the key has real coordinates
        // inside it.
        pad.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 720, 500);

        // STEP_DP is scaled by the screen density, so step is one cursor step in pixels on this
        // screen.
        float step = LeftPadView.STEP_DP * activity.getResources().getDisplayMetrics().density;
        // Key bounds are relative to its parent, so the parent's offset is added to get a point
        // inside the pad, 5 pixels in from the key's corner.
        float x = key.getLeft() + ((View) key.getParent()).getLeft() + 5;
        float y = key.getTop() + ((View) key.getParent()).getTop() + 5;
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A half-step move to the right stays under one step, and no "right" event is expected
        // from it.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x + step / 2, y, 0));
        // The finger ends 2.5 steps left of the down point. That is two whole steps, matching the
        // two "left" events expected.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x - 2.5f * step, y, 0));
        // Lifting at the last move point adds no further movement.
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, x - 2.5f * step, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("left", "left"), events);
    }

    /** While disabled, a tap on the premium pad reaches the pad's listener, not the key under it. */
    @Test
    public void disabledPremiumPadKeepsTapsFromItsKeys() {
        RightPadView pad = activity.findViewById(R.id.pad_right);
        // The pad is moved out of the keypad into a new LinearLayout with fixed 720×500 params,
        // which becomes the content view.
        LinearLayout host = new LinearLayout(activity);
        ((ViewGroup) pad.getParent()).removeView(pad);
        host.addView(pad, new LinearLayout.LayoutParams(720, 500));
        activity.setContentView(host);
        // Both the pad and the key the second tap reaches record taps, so the events show which
        // one handled each tap.
        pad.setOnClickListener(v -> events.add("pad"));
        activity.findViewById(R.id.btn_shift2).setOnClickListener(v -> events.add("key"));
        shadowOf(Looper.getMainLooper()).idle();

        // While disabled, the pad takes the tap and records "pad". Once enabled again, the same
        // tap at (10, 10) reaches the key.
        pad.setDisable(true);
        tap(pad, 10, 10);
        pad.setDisable(false);
        tap(pad, 10, 10);

        assertEquals(Arrays.asList("pad", "key"), events);
    }

    /**
     * A tap is a down and then an up 50 ms later at the same point; the idle lets the click posted
     * on up run.
     */
    private void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a command for the given mode that records its name and returns true.
     */
    private ButtonDescriptor command(CommandMode mode, String name) {
        return new ButtonDescriptor(mode, (o, view) -> {
            events.add(name);
            return true;
        });
    }

    /** Records the cursor moves of the pad. */
    private CursorActions cursor() {
        // Each cursor callback records its direction. Any move other than the expected ones would
        // therefore show up in the list.
        return new CursorActions() {
            @Override
            public void onCursorMoveLeft() {
                events.add("left");
            }

            @Override
            public void onCursorMoveRight() {
                events.add("right");
            }

            @Override
            public void onCursorMoveUp() {
                events.add("up");
            }

            @Override
            public void onCursorMoveDown() {
                events.add("down");
            }

            @Override
            public void onCursorHome() {
                events.add("home");
            }

            @Override
            public void onCursorEnd() {
                events.add("end");
            }
        };
    }
}
