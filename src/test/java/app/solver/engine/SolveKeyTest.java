package app.solver.engine;

import static com.solriria.calc.casio.retro.main.ModeDriver.launch;
import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.ArraySet;
import android.support.v7.app.AppCompatActivity;

import com.solriria.calc.casio.retro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.math.matrix.Row;
import app.math.token.NumberToken;
import app.token.Token;
import calc.config.EvaluateConfig;
import draviren.symbols.Variables;

/** SOLVE for a variable, from the keypad of the launched app and in its numeric search. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SolveKeyTest {

    @Test
    public void solveKeySolvesForX() {
        AppCompatActivity activity = launch();
        // x² - 4, then SHIFT CALC (SOLVE); x is ALPHA "(".
        tap(activity, R.id.btn_alpha, R.id.btn_open_parentheses, R.id.btn_square,
                R.id.btn_subtract, R.id.btn_four, R.id.btn_shift, R.id.btn_calc);
        assertEquals("x=-2; x=2", waitForText(activity, R.id.display_output).replace('–', '-'));
        // x² - 2 after editing the input; S⇔D switches its roots to their decimal form.
        tap(activity, R.id.btn_left, R.id.btn_delete, R.id.btn_two, R.id.btn_shift, R.id.btn_calc);
        assertEquals("x=–√2; x=√2", waitForText(activity, R.id.display_output, "x=–√2; x=√2"));
        tap(activity, R.id.btn_s_to_d);
        assertEquals("x=-1.414213562; x=1.414213562",
                waitForText(activity, R.id.display_output).replace('–', '-'));
    }

    @Test
    public void solveKeySolvesForAVariableTypedTwice() {
        AppCompatActivity activity = launch();
        // y² - y, then SOLVE; y is ALPHA ")".
        tap(activity, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_square,
                R.id.btn_subtract, R.id.btn_alpha, R.id.btn_closed_parentheses, R.id.btn_shift, R.id.btn_calc);
        assertEquals("y=0; y=1", waitForText(activity, R.id.display_output));
    }

    @Test
    public void alphaCalcTypesTheEqualsSign() {
        AppCompatActivity activity = launch();
        // x² - 4 = 0 (= is ALPHA CALC), then SOLVE.
        tap(activity, R.id.btn_alpha, R.id.btn_open_parentheses, R.id.btn_square,
                R.id.btn_subtract, R.id.btn_four, R.id.btn_alpha, R.id.btn_calc, R.id.btn_zero,
                R.id.btn_shift, R.id.btn_calc);
        assertEquals("x=-2; x=2", waitForText(activity, R.id.display_output).replace('–', '-'));
    }

    @Test
    public void numericSearchFindsTheRootsOfItsInterval() {
        // x³ - 2x - 5 has one real root, 2.0945514815...
        RootFinderTask task = new RootFinderTask("x^3-2*x-5", Variables.createX(),
                EvaluateConfig.create(), 0, 5, 0.05);
        task.run();
        List<Double> roots = new ArrayList<>(task.getFoundRoots());
        assertEquals(1, roots.size());
        assertEquals(2.0945514815, roots.get(0), 1e-8);
        // Sign changes at a pole are no roots: 1/x changes sign at 0.
        ArraySet<Double> none = task.solveRange("1/x", Variables.createX(), EvaluateConfig.create(), -1, 1);
        assertTrue(none.toString(), none.isEmpty());
    }

    @Test
    public void polynomialTextSkipsEmptyCoefficientsOfTheirOwnPower() {
        // a = 1, b = 2, c empty: the x² and x terms stay, the constant is left out.
        Row[] coefficients = {row(1), row(2), new Row()};
        assertEquals("(1)*x^2+(2)*x",
                EquationSolver.formatPolynomial(coefficients, EvaluateConfig.create(), "x"));
    }

    private static Row row(int value) {
        return new Row(new Token[]{new NumberToken(value)});
    }
}
