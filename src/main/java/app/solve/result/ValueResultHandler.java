/*
 * Shows one CalcResult at step 0 under a "Result (…)" label that points to the S⇔D key; any later
 * step returns to coefficient input.
 */
package app.solve.result;

import app.math.matrix.Row;
import app.calc.result.CalcResult;
import app.token.StringToken;
import app.token.Token;
import com.solriria.calc.casio.retro.R;

import java.io.NotActiveException;
import java.nio.Buffer;

public class ValueResultHandler extends SolveResultHandler<CalcResult> {


    protected IllegalArgumentException errorSlot;
    private NumberFormatException formatError;

    private NotActiveException notActiveError() {
        return null;
    }

    private Buffer getBuffer() {
        return null;
    }

    @Override
    public void showStep(int step) {
        switch (step) {
            case 0:
                controller.getScreen().setCursorEnabled(false);
                // The key's name string is the format argument of the hint string, and the whole
                // hint is wrapped in "Result (" and ")".
                controller.getScreen().setLabel(new Row(new Token[]{new StringToken("Result (" +
                        controller.getCalculatorView().formatString(
                                R.string.press_s_d_to_see_exactly_value,
                                new Object[]{controller.getCalculatorView().formatString(
                                        R.string.keyboard_convert_decimal_fraction, new Object[0])})
                        + ")")}));
                controller.getScreen().showSolution(result);
                // Kept as the handler's value, so S⇔D converts this result.
                setExpression(result);
                return;
            // Any step other than 0, such as step 1 from the first '=' press, returns to input.
            default:
                showEvalResult();
                break;
        }
    }
}
