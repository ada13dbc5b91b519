package app.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.token.context.ExpressionContext;
import app.math.matrix.Row;
import app.settings2.AppSettings;
import calculator.presenter.CalculatorContract;

/**
 * The full keypad on its own: FullKeyboardFragment in a plain activity, with the COMPUTE presenter
 * it builds itself and no display.
 */
@RunWith(RobolectricTestRunner.class)
public class FullKeyboardFragmentTest {
    private FragmentActivity activity;
    private FullKeyboardFragment keypad;

    @Before
    public void showKeypad() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        activity = controller.get();
        activity.setTheme(R.style.ThemeSolidBlack);
        controller.setup();
        keypad = FullKeyboardFragment.newInstance(true);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, keypad).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A long press is SHIFT and the key: on sin it inserts the inverse sine and its bracket. */
    @Test
    public void longPressRunsTheShiftCommand() {
        keypad.addCallback(calculatorView());

        key(R.id.btn_sin).performLongClick();

        Row row = keypad.getDisplayState().getCurrentRow();
        assertEquals(2, row.size());
        assertEquals("ArcSin", ((ExpressionContext) row.get(0)).getName());
    }

    /** A free user's touch on the premium pad offers the upgrade instead of pressing a key. */
    @Test
    public void premiumPadOffersTheUpgradeToFreeUsers() {
        View pad = activity.findViewById(R.id.pad_right);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }

    /** Choosing the comma as decimal separator relabels the key at once. */
    @Test
    public void decimalSeparatorKeyFollowsTheSetting() {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(R.string.key_decimal_separator), "1").commit();
        shadowOf(Looper.getMainLooper()).idle();

        TextView label = (TextView) ((ViewGroup) key(R.id.btn_decimal_separator)).getChildAt(1);
        assertEquals(",", label.getText().toString());
    }

    private View key(int id) {
        View key = activity.findViewById(id);
        assertNotNull(key);
        return key;
    }

    /** A calculator view that only answers with this keypad; the keypad runs without a display. */
    private CalculatorContract.View2 calculatorView() {
        return (CalculatorContract.View2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CalculatorContract.View2.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getKeypad")) return keypad;
                    if (method.getName().equals("getViewModel")) return AppSettings.create(activity);
                    if (method.getReturnType() == boolean.class) return false;
                    if (method.getReturnType() == int.class) return 0;
                    return null;
                });
    }
}
