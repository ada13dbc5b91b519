package app.base;

import static com.solriria.calc.casio.retro.main.ModeDriver.launchInMode;
import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.calc.mode.MainMode;
import app.calc.ui.display.BaseDisplayFragment;

/** Base-N mode picked from the mode dialog of the launched app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BaseNModeTest {

    @Test
    public void hexAnd() {
        AppCompatActivity activity = launchInMode(MainMode.BASE_N);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_display)
                instanceof BaseDisplayFragment);
        // HEX (x^ key), F (tan) F, AND (CALC), 0 F, =.
        tap(activity, R.id.btn_power, R.id.btn_tan, R.id.btn_tan, R.id.btn_calc, R.id.btn_zero,
                R.id.btn_tan, R.id.btn_equals);
        // Hex digits are written as Integer.toHexString writes them.
        assertEquals("F", waitForText(activity, R.id.display_output).toUpperCase());
    }

    @Test
    public void wordSizeKeyLeavesNoShift() {
        AppCompatActivity activity = launchInMode(MainMode.BASE_N);
        // SHIFT 2 (16 bits), then 1 types its digit rather than SHIFT 1 (8 bits).
        tap(activity, R.id.btn_shift, R.id.btn_two, R.id.btn_one);
        assertEquals("1", waitForText(activity, R.id.display_input, "1"));
    }

    @Test
    public void keysShowTheirBaseNLabels() {
        AppCompatActivity activity = launchInMode(MainMode.BASE_N);
        // The main label is the key's second child, under the SHIFT and ALPHA row.
        View hex = ((ViewGroup) activity.findViewById(R.id.btn_power)).getChildAt(1);
        assertEquals("HEX", ((TextView) hex).getText().toString());
        assertTrue(((ViewGroup) activity.findViewById(R.id.btn_frac)).getChildAt(1) instanceof ImageView);
    }
}
