/*
 * Drives statistics mode of the launched app: data goes into the editor opened from the stat menu,
 * and the hyp key reopens that menu to run a calculation. Results come back as one MatrixValue
 * token on the input line, a table whose lines hold symbol, '=' and value, so the tests read
 * column 2. The decimal helper turns a value cell, which may be drawn as a fraction or in
 * scientific notation, into text that Double.parseDouble accepts. One test checks that a free user
 * who picks a Pro menu item gets an upgrade prompt.
 */
package app.stat.menu;

import static com.solriria.calc.casio.retro.main.ModeDriver.enter;
import static com.solriria.calc.casio.retro.main.ModeDriver.launchInMode;
import static com.solriria.calc.casio.retro.main.ModeDriver.pickMenuItem;
import static com.solriria.calc.casio.retro.main.ModeDriver.tap;
import static com.solriria.calc.casio.retro.main.ModeDriver.text;
import static com.solriria.calc.casio.retro.main.ModeDriver.type;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitForText;
import static com.solriria.calc.casio.retro.main.ModeDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TableRow;
import android.widget.TextView;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;
import com.solriria.calc.casio.retro.view.matrix.MatrixView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.calc.mode.MainMode;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.matrix.model.MatrixValue;
import app.stats.StatDisplayFragment;
import app.token.Token;
import calc.token.TokenType;

/** Statistics mode picked from the mode dialog of the launched app. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StatModeTest {

    @Test
    public void oneVariableStatistics() {
        AppCompatActivity activity = launchInMode(MainMode.STAT);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container_display)
                instanceof StatDisplayFragment);
        // The stat menu opens with the mode; Data opens the data editor.
        pickMenuItem("Data");
        for (String value : new String[]{"1", "2", "3", "4"}) {
            enter(activity, value);
        }
        // The hyp key opens the stat menu again.
        tap(activity, R.id.btn_hyp);
        pickMenuItem(activity.getString(R.string.stat_1_variable_calc));
        CalcDisplayView input = activity.findViewById(R.id.display_input);
        // The table token appears once the calculation has filled the input line, so the test
        // waits for that before reading it.
        waitUntil(() -> !input.getExpression().isEmpty());
        // One table token: symbol, '=', value on each line; line 0 is the mean, line 7 n.
        Matrix2 table = ((MatrixValue) input.getExpression().get(0)).getMatrix();
        assertEquals("4", text(table.getCell(7, 2)));
        // The mean 10 / 4 is read through decimal, so a fraction cell of 5 over 2 also matches
        // 2.5.
        assertEquals("2.5", decimal(table.getCell(0, 2)));
        assertEquals("10", text(table.getCell(1, 2)));
    }

    @Test
    public void linearRegression() {
        AppCompatActivity activity = launchInMode(MainMode.STAT);
        pickMenuItem("A+BX (linear regression)");
        // x down the first column, then y down the second one: y = 2x.
        for (String x : new String[]{"1", "2", "3"}) {
            enter(activity, x);
        }
        MatrixView grid = activity.findViewById(R.id.matrix_display_view);
        // Row 0 of the grid holds the column titles.
        ((TableRow) grid.getChildAt(1)).getChildAt(1).performClick();
        for (String y : new String[]{"2", "4", "6"}) {
            enter(activity, y);
        }
        tap(activity, R.id.btn_hyp);
        pickMenuItem(activity.getString(R.string.stat_regression_calc));
        CalcDisplayView input = activity.findViewById(R.id.display_input);
        waitUntil(() -> !input.getExpression().isEmpty()
                && input.getExpression().get(0) instanceof MatrixValue);
        // Lines y = a+bx, a, b, r: symbol, '=', value.
        Matrix2 table = ((MatrixValue) input.getExpression().get(0)).getMatrix();
        assertEquals(0.0, Double.parseDouble(decimal(table.getCell(1, 2))), 1e-9);
        assertEquals(2.0, Double.parseDouble(decimal(table.getCell(2, 2))), 1e-9);
        assertEquals(1.0, Double.parseDouble(decimal(table.getCell(3, 2))), 1e-9);
        // On the calculator line the estimates use the regression: ŷ of 5 and x̂ of 10.
        type(activity, "5");
        tap(activity, R.id.btn_hyp);
        pickMenuItem("ŷ");
        tap(activity, R.id.btn_equals);
        // ŷ of 5 is a + b·5 = 0 + 2·5 = 10.
        assertEquals("10", waitForText(activity, R.id.display_output, "10"));
        type(activity, "10");
        tap(activity, R.id.btn_hyp);
        pickMenuItem("x̂");
        tap(activity, R.id.btn_equals);
        // x̂ of 10 is (10 − a) / b = (10 − 0) / 2 = 5.
        assertEquals("5", waitForText(activity, R.id.display_output, "5"));
    }

    @Test
    public void regressionGraphAsksFreeUserToUpgrade() {
        AppCompatActivity activity = launchInMode(MainMode.STAT);
        pickMenuItem("A+BX (linear regression)");
        tap(activity, R.id.btn_hyp);
        pickMenuItem(activity.getString(R.string.graph_regression) + " [Pro]");
        // No premium purchase is made in this test, so picking the [Pro] item shows a dialog;
        // ShadowDialog returns the last dialog shown.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue("no upgrade prompt", prompt != null && prompt.isShowing());
        TextView message = prompt.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.premium_version), message.getText().toString());
    }

    /** The cell's value as a decimal: a fraction drawn as 5 over 2 reads 2.5. */
    private static String decimal(Row cell) {
        StringBuilder numerator = new StringBuilder();
        StringBuilder denominator = null;
        // Symbols before the fraction operator go into the numerator and those after it into the
        // denominator, which is created only when that operator is met.
        for (Token token : cell) {
            if (token.getKind() == TokenType.OPERATOR_FRACTION) {
                denominator = new StringBuilder();
            } else {
                (denominator == null ? numerator : denominator).append(token.getSymbol());
            }
        }
        // Without a fraction the text is returned as it is, after swapping the display minus and
        // turning ×10 into E so that parseDouble can read it.
        if (denominator == null) {
            // Scientific notation shows as 1.1×10-16.
            return numerator.toString().replace('–', '-').replace("×10", "E");
        }
        // The tokens 5, fraction, 2 give 5.0 / 2.0, which String.valueOf writes as 2.5.
        return String.valueOf(Double.parseDouble(numerator.toString().replace('–', '-'))
                / Double.parseDouble(denominator.toString()));
    }
}
