package app.keyboard;

import static com.solriria.calc.casio.retro.main.ModeDriver.launch;
import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.calc.format.ExpressionFormatter;
import app.math.matrix.Row;

/** The simple keypad on its own, with the COMPUTE presenter it builds itself. */
@RunWith(RobolectricTestRunner.class)
public class SimpleKeyboardFragmentTest {

    /** 1 + 2 typed on the simple keypad gives the input 1, plus, 2. */
    @Test
    public void plusKeyInsertsAnAddition() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(R.style.ThemeSolidBlack);
        controller.setup();
        SimpleKeyboardFragment keypad = SimpleKeyboardFragment.newInstance(true);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, keypad).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_one).performClick();
        activity.findViewById(R.id.btn_add).performClick();
        activity.findViewById(R.id.btn_two).performClick();

        Row row = keypad.getDisplayState().getCurrentRow();
        assertEquals(3, row.size());
        assertTrue(row.get(1) instanceof app.math.operator.BinaryOperator);
    }

    /**
     * The fact key, assigned prime factors on the simple keypad of the launched app, writes 12 as
     * 2²×3 and shows the error text for √2, which has no prime factors.
     */
    @Test
    public void factKeyFactorsTheInput() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("KEY_KEYBOARD_LAYOUT", false)
                .putString(app.getString(R.string.pref_key_simple_keyboard_fact_button),
                        app.getString(R.string.keyboard_function_prime_factor)).commit();
        AppCompatActivity activity = launch();
        tap(activity, R.id.btn_one, R.id.btn_two, R.id.btn_fact);
        waitForText(activity, R.id.display_output);
        CalcDisplayView output = activity.findViewById(R.id.display_output);
        assertEquals("2^2*3", ExpressionFormatter.format(output.getExpression()));
        tap(activity, R.id.btn_clear, R.id.btn_sqrt, R.id.btn_two, R.id.btn_closed_parentheses, R.id.btn_fact);
        assertEquals("Unknown error: Can not prime factor",
                waitForText(activity, R.id.display_output, "Unknown error: Can not prime factor"));
    }
}
