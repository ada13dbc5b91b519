/*
 * Uses the calculator as a person would, under Robolectric. Each test launches the main activity,
 * presses on-screen keys or sends hardware key events through the ModeDriver helpers, then checks
 * the output line's text or its formatted expression. Two tests read the private presenter field
 * by reflection to feed expressions as text. One test measures symbol boxes on the input line, one
 * checks the intent the formulas key starts, and the first saves a PNG of the window to
 * SCREENSHOT.
 */
package com.solriria.calc.casio.retro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.solriria.calc.casio.retro.main.ModeDriver.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;

import com.solriria.calc.casio.retro.main.CalculatorActivity;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.calc.format.ExpressionFormatter;
import calculator.presenter.CalculatorContract;

/** Starts the app from its launcher entry and uses the calculator through its real keys. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchTest {
    /** Where the start leaves its screenshot. */
    static final File SCREENSHOT = new File(System.getProperty("basedir", "."), "target/screen.png");

    @Test
    public void launcherShowsDisplayAndKeypad() throws Exception {
        AppCompatActivity activity = launch();
        assertTrue(activity instanceof CalculatorActivity);
        assertNotNull(activity.findViewById(R.id.display_output));
        assertNotNull(activity.findViewById(R.id.btn_equals));
        // The file goes under target in the basedir property's folder, or in the working directory
        // when basedir is unset. FileOutputStream throws if that target folder does not exist.
        save(activity, SCREENSHOT);
    }

    @Test
    public void keysComputeAndShowErrors() {
        AppCompatActivity activity = launch();
        // Multiplication binds first: 1 + 2×3 = 1 + 6 = 7.
        tap(activity, R.id.btn_one, R.id.btn_add, R.id.btn_two, R.id.btn_multiply, R.id.btn_three, R.id.btn_equals);
        assertEquals("7", waitForText(activity, R.id.display_output));

        // 1+ with nothing after it is incomplete, and either the syntax error string or the math
        // error string is accepted.
        tap(activity, R.id.btn_clear, R.id.btn_one, R.id.btn_add, R.id.btn_equals);
        String error = waitForText(activity, R.id.display_output);
        assertTrue(error, error.equals(activity.getString(R.string.syntax_error))
                || error.equals(activity.getString(R.string.math_error)));
    }

    /** On a hardware keyboard, SHIFT 8 types × (its star), so 2 SHIFT+8 3 ENTER gives 6. */
    @Test
    public void shiftedHardwareKeyTypesItsOperator() {
        AppCompatActivity activity = launch();
        // Each row pairs a key code with its meta state. Only the 8 carries SHIFT, so the keys
        // type 2, the shifted 8 operator, then 3.
        int[][] keys = {{KeyEvent.KEYCODE_2, 0}, {KeyEvent.KEYCODE_8, KeyEvent.META_SHIFT_ON},
                {KeyEvent.KEYCODE_3, 0}, {KeyEvent.KEYCODE_ENTER, 0}};
        for (int[] key : keys) {
            // Both down and up are sent for each key, and idle then runs the posted work before
            // the next key.
            activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, key[0], 0, key[1]));
            activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, key[0], 0, key[1]));
            idle();
        }
        // 2 × 3 = 6.
        assertEquals("6", waitForText(activity, R.id.display_output));
    }

    @Test
    public void squareKeyRaisesItsExponentOnTheInputLine() {
        AppCompatActivity activity = launch();
        // 3 followed by the square key types 3².
        tap(activity, R.id.btn_three, R.id.btn_square);
        // Top and height of the box of each symbol on the input line.
        Map<String, int[]> boxes = new HashMap<>();
        ((CalcDisplayView) activity.findViewById(R.id.display_input)).getFormulaView().visitSymbols(0, 0,
                (box, token, left, top) -> boxes.put(token.getSymbol(), new int[]{top, box.getHeight()}));
        // Boxes are keyed by symbol text, so a repeated symbol would replace an earlier one. Here
        // 3 and 2 each appear once.
        int[] base = boxes.get("3");
        int[] exponent = boxes.get("2");
        // The exponent's bottom must sit no lower than the base's middle, plus one pixel of slack.
        // For example, base top 10 and height 40 give a limit of 10 + 20 + 1 = 31.
        assertTrue(exponent[0] + exponent[1] <= base[0] + base[1] / 2 + 1);
    }

    @Test
    public void functionKeyTypesItsOpeningBracket() {
        AppCompatActivity activity = launch();
        // Only the closing bracket is tapped, so the sin key must supply the opening one. sin 30 =
        // 1/2 also shows that degrees are the angle unit at launch.
        tap(activity, R.id.btn_sin, R.id.btn_three, R.id.btn_zero, R.id.btn_closed_parentheses, R.id.btn_equals);
        waitForText(activity, R.id.display_output);
        CalcDisplayView output = activity.findViewById(R.id.display_output);
        assertEquals("1/2", ExpressionFormatter.format(output.getExpression()));
    }

    @Test
    public void commaSeparatesTwoArguments() {
        AppCompatActivity activity = launch();
        // Pol(1,1): Pol is SHIFT +, the comma SHIFT ).
        tap(activity, R.id.btn_shift, R.id.btn_add, R.id.btn_one, R.id.btn_shift, R.id.btn_closed_parentheses,
                R.id.btn_one, R.id.btn_closed_parentheses, R.id.btn_equals);
        // Pol(1,1) gives r = √(1² + 1²) = √2 and θ = 45 degrees.
        assertEquals("√2∠45", waitForText(activity, R.id.display_output));
    }

    @Test
    public void formulasButtonOpensTheFormulas() {
        AppCompatActivity activity = launch();
        tap(activity, R.id.btn_math_formulas);
        // Robolectric records the intent passed to startActivity without running the formulas
        // screen, so only its class name is checked.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.solriria.calc.casio.retro.formulas.FormulasActivity", started.getComponent().getClassName());
    }

    @Test
    public void latexInputEvaluatesExactly() throws Exception {
        AppCompatActivity activity = launch();
        // presenter is private in CalculatorActivity, so it is read by reflection. Its evaluate
        // takes the expression text and a format name.
        Field presenter = CalculatorActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        ((CalculatorContract.View2) presenter.get(activity)).evaluate("\\frac{1}{2}+\\sqrt{4}", "LaTeX");
        // 1/2 + √4 = 1/2 + 2 = 5/2, kept exact.
        tap(activity, R.id.btn_equals);
        waitForText(activity, R.id.display_output);
        CalcDisplayView output = activity.findViewById(R.id.display_output);
        assertEquals("5/2", ExpressionFormatter.format(output.getExpression()));
    }

    @Test
    public void standardDecimalKeySwitchesTheResultBetweenExactAndDecimal() {
        AppCompatActivity activity = launch();
        // 12 ÷ 8 = 3/2 exact. S⇔D shows 1.5, and a second press brings back 3/2.
        tap(activity, R.id.btn_one, R.id.btn_two, R.id.btn_divied, R.id.btn_eight, R.id.btn_equals);
        CalcDisplayView output = activity.findViewById(R.id.display_output);
        waitForText(activity, R.id.display_output);
        assertEquals("3/2", ExpressionFormatter.format(output.getExpression()));
        tap(activity, R.id.btn_s_to_d);
        assertEquals("1.5", waitForText(activity, R.id.display_output));
        tap(activity, R.id.btn_s_to_d);
        assertEquals("3/2", ExpressionFormatter.format(output.getExpression()));
    }

    @Test
    public void ansKeepsAllDigitsOfTheDecimalShown() {
        AppCompatActivity activity = launch();
        // √8 stays exact as 2√2.
        tap(activity, R.id.btn_sqrt, R.id.btn_eight, R.id.btn_closed_parentheses, R.id.btn_equals);
        waitForText(activity, R.id.display_output);
        // S⇔D turns it into a decimal before Ans×2. 2√2 ≈ 2.82842712475, so twice that shows as
        // 5.656854249. A rounded Ans of 2.828427125 would have given 5.65685425.
        tap(activity, R.id.btn_s_to_d, R.id.btn_ans, R.id.btn_multiply, R.id.btn_two, R.id.btn_equals);
        assertEquals("5.656854249", waitForText(activity, R.id.display_output, "5.656854249"));
        // A decimal is its own decimal form: S⇔D does not work Ans×2 out again with the new Ans.
        tap(activity, R.id.btn_s_to_d);
        assertEquals("5.656854249", waitForText(activity, R.id.display_output));
    }

    @Test
    public void standardDecimalKeyLeavesAWholeResultOfAnsAsItIs() {
        AppCompatActivity activity = launch();
        // 5 = stores 5 as Ans, and Ans + 1 = 6. A whole number has no other form, so S⇔D leaves 6.
        tap(activity, R.id.btn_five, R.id.btn_equals);
        waitForText(activity, R.id.display_output, "5");
        tap(activity, R.id.btn_ans, R.id.btn_add, R.id.btn_one, R.id.btn_equals);
        assertEquals("6", waitForText(activity, R.id.display_output, "6"));
        tap(activity, R.id.btn_s_to_d);
        assertEquals("6", waitForText(activity, R.id.display_output));
    }

    /** An unset variable stays an unknown inside Factor, and the factored form is kept. */
    @Test
    public void factorKeepsAnUnsetVariableAsUnknown() throws Exception {
        AppCompatActivity activity = launch();
        Field presenter = CalculatorActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        ((CalculatorContract.View2) presenter.get(activity)).evaluate("Factor(y^2-1)", null);
        // y has no value, so Factor(y² − 1) stays symbolic: (y − 1)(y + 1), written as
        // (–1+y)(1+y).
        tap(activity, R.id.btn_equals);
        assertEquals("(–1+y)(1+y)", waitForText(activity, R.id.display_output, "(–1+y)(1+y)"));
    }

    static void save(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the window must already be laid out.
        // A zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
