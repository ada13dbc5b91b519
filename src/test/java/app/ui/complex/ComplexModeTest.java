package app.ui.complex;

import static com.solriria.calc.casio.retro.main.ModeDriver.launchInMode;
import static com.solriria.calc.casio.retro.main.ModeDriver.pickMenuItem;
import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.calc.mode.MainMode;
import app.calc.ui.fragment.ComplexDisplayFragment;

/** Complex mode picked from the mode dialog of the launched app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ComplexModeTest {

    @Test
    public void multipliesComplexNumbers() {
        AppCompatActivity activity = launchInMode(MainMode.COMPLEX);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_display)
                instanceof ComplexDisplayFragment);
        // (1+2i)(3-i); i is ALPHA ENG.
        tap(activity, R.id.btn_open_parentheses, R.id.btn_one, R.id.btn_add, R.id.btn_two,
                R.id.btn_alpha, R.id.btn_eng, R.id.btn_closed_parentheses,
                R.id.btn_open_parentheses, R.id.btn_three, R.id.btn_subtract,
                R.id.btn_alpha, R.id.btn_eng, R.id.btn_closed_parentheses, R.id.btn_equals);
        assertEquals("5+5i", waitForText(activity, R.id.display_output));
    }

    @Test
    public void shiftEngTypesThePolarAngle() {
        AppCompatActivity activity = launchInMode(MainMode.COMPLEX);
        ViewGroup labels = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.btn_eng)).getChildAt(0);
        assertEquals("∠", ((TextView) labels.getChildAt(0)).getText().toString());
        // 2∠30 in rectangular form (complex menu item 4).
        tap(activity, R.id.btn_two, R.id.btn_shift, R.id.btn_eng, R.id.btn_three, R.id.btn_zero,
                R.id.btn_hyp);
        pickMenuItem(R.id.btn_four);
        tap(activity, R.id.btn_equals);
        assertEquals("√3+i", waitForText(activity, R.id.display_output));
    }

    @Test
    public void complexMenuConjugateAndPolarForm() {
        AppCompatActivity activity = launchInMode(MainMode.COMPLEX);
        // The hyp key opens the complex menu: Conjg and its bracket, then 3+4i.
        tap(activity, R.id.btn_hyp);
        pickMenuItem(R.id.btn_two);
        tap(activity, R.id.btn_three, R.id.btn_add, R.id.btn_four,
                R.id.btn_alpha, R.id.btn_eng, R.id.btn_closed_parentheses, R.id.btn_equals);
        // The minus sign of a result is the display's '–'.
        assertEquals("3–4i", waitForText(activity, R.id.display_output));
        // 1+i in polar form.
        tap(activity, R.id.btn_clear, R.id.btn_one, R.id.btn_add, R.id.btn_alpha, R.id.btn_eng,
                R.id.btn_hyp);
        pickMenuItem(R.id.btn_three);
        tap(activity, R.id.btn_equals);
        // Degrees are the default angle unit.
        assertEquals("√2∠45", waitForText(activity, R.id.display_output, "√2∠45"));
        // 3+4i in polar form, then Ans back in a+bi form: Ans holds the value in full.
        tap(activity, R.id.btn_clear, R.id.btn_three, R.id.btn_add, R.id.btn_four, R.id.btn_alpha, R.id.btn_eng,
                R.id.btn_hyp);
        pickMenuItem(R.id.btn_three);
        tap(activity, R.id.btn_equals);
        assertEquals("5∠53.13010235", waitForText(activity, R.id.display_output, "5∠53.13010235"));
        tap(activity, R.id.btn_clear, R.id.btn_ans, R.id.btn_hyp);
        pickMenuItem(R.id.btn_four);
        tap(activity, R.id.btn_equals);
        assertEquals("3+4i", waitForText(activity, R.id.display_output, "3+4i"));
    }

    @Test
    public void sumWithANegativeRealPartShowsOneSign() {
        AppCompatActivity activity = launchInMode(MainMode.COMPLEX);
        // π-3+2i; π is SHIFT EXP. The complex term -3+2i follows π with its own minus only.
        tap(activity, R.id.btn_shift, R.id.btn_exp, R.id.btn_subtract, R.id.btn_three, R.id.btn_add,
                R.id.btn_two, R.id.btn_alpha, R.id.btn_eng, R.id.btn_equals);
        assertEquals("π–3+2i", waitForText(activity, R.id.display_output));
    }
}
