/*
 * Drives the equation-solving modes of the launched app through its keypad: each test opens one
 * mode from ModeRegistry, enters the coefficients in the order the parameter screen asks for them,
 * then presses = and reads the output line. Repeated = presses step through the results of one
 * solve, so the assertions follow the order in which the results are shown.
 */
package app.solve;

import static com.solriria.calc.casio.retro.main.ModeDriver.launchInMode;
import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static com.solriria.calc.casio.retro.main.ModeDriver.enter;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.solriria.calc.casio.retro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.calc.mode.ModeRegistry;
import app.calc.solver.ParamsDisplayFragment;

/** The equation solvers picked from the mode dialog of the launched app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PolynomialModeTest {

    @Test
    public void quadraticRoots() {
        AppCompatActivity activity = launchInMode(ModeRegistry.quadraticMode);
        // ParamsDisplayFragment in the display container shows that the mode opened its
        // coefficient screen in place of the normal calculator display.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_display)
                instanceof ParamsDisplayFragment);
        // x² - 5x + 6 = 0: each coefficient and =, then = solves.
        for (String coefficient : new String[]{"1", "-5", "6"}) {
            enter(activity, coefficient);
        }
        // The roots are (5 ± √(25 − 24)) / 2 = (5 ± 1) / 2, so 2 is shown first and 3 on the next
        // press.
        tap(activity, R.id.btn_equals);
        assertEquals("2", waitForText(activity, R.id.display_output));
        tap(activity, R.id.btn_equals);
        assertEquals("3", waitForText(activity, R.id.display_output, "3"));
        // The vertex x = 5/2, and S⇔D switches it to 2.5 and back.
        tap(activity, R.id.btn_equals);
        // A third press shows the vertex x = −b / 2a = 5 / 2; the expected text 52 is that
        // fraction as the output line reads back.
        assertEquals("52", waitForText(activity, R.id.display_output, "52"));
        tap(activity, R.id.btn_s_to_d);
        assertEquals("2.5", waitForText(activity, R.id.display_output, "2.5"));
        tap(activity, R.id.btn_s_to_d);
        assertEquals("52", waitForText(activity, R.id.display_output, "52"));
    }

    @Test
    public void quadraticWithASumForBSquaresTheWholeSum() {
        AppCompatActivity activity = launchInMode(ModeRegistry.quadraticMode);
        // x² + (2+3)x + 6 = 0, whose roots are -3 and -2.
        enter(activity, "1");
        // b is typed as 2+ and completed by entering 3, so the coefficient is the whole sum 5 and
        // the roots come from x² + 5x + 6.
        tap(activity, R.id.btn_two, R.id.btn_add);
        enter(activity, "3");
        enter(activity, "6");
        tap(activity, R.id.btn_equals);
        assertEquals("-3", waitForText(activity, R.id.display_output).replace('–', '-'));
    }

    @Test
    public void quadraticWithoutSquareTermShowsTheErrorApartFromItsMessage() {
        AppCompatActivity activity = launchInMode(ModeRegistry.quadraticMode);
        // 0x² + x + 2 = 0.
        for (String coefficient : new String[]{"0", "1", "2"}) {
            enter(activity, coefficient);
        }
        tap(activity, R.id.btn_equals);
        // With a = 0 the equation is not quadratic, and the test expects this error text on the
        // output line in place of a root.
        assertEquals("Unknown error: Indeterminate", waitForText(activity, R.id.display_output));
    }

    @Test
    public void systemOfTwoEquations() {
        AppCompatActivity activity = launchInMode(ModeRegistry.system2Mode);
        // x + y = 3 and x - y = 1.
        for (String coefficient : new String[]{"1", "1", "3", "1", "-1", "1"}) {
            // The coefficients go row by row as a₁, b₁, c₁, then a₂, b₂, c₂; adding the two
            // equations gives 2x = 4, so x = 2, then y = 3 − 2 = 1.
            enter(activity, coefficient);
        }
        tap(activity, R.id.btn_equals);
        assertEquals("2", waitForText(activity, R.id.display_output));
        tap(activity, R.id.btn_equals);
        assertEquals("1", waitForText(activity, R.id.display_output, "1"));
    }

    @Test
    public void quadraticInequality() {
        AppCompatActivity activity = launchInMode(ModeRegistry.lessThan2);
        // x² - 4 < 0.
        for (String coefficient : new String[]{"1", "0", "-4"}) {
            enter(activity, coefficient);
        }
        // x² − 4 has roots ±2 and a = 1 > 0, so it is negative only between them.
        tap(activity, R.id.btn_equals);
        // The minus sign of a result is the display's '–'.
        assertEquals("–2<x<2", waitForText(activity, R.id.display_output));
    }
}
