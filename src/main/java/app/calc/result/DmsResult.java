/*
 * Holds an angle as whole degrees, whole minutes and fractional seconds, together with the input
 * row it came from. getExpression assembles degrees, a degree sign, minutes, a single quote,
 * seconds and a double quote. render and toString both reuse that row, so number settings never
 * change how it looks.
 */
package app.calc.result;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import java.math.MathContext;
import java.nio.BufferUnderflowException;

import app.math.matrix.Row;
import app.math.token.NumberToken;
import app.numberformat.NumberDisplay;
import app.settings2.NumberSettings;
import app.token.StringToken;
import app.token.Token;
import app.token.Tokens;

public class DmsResult extends BaseSolution {

    private final long degrees;
    private final long minutes;
    private final double seconds;

    private final Row expression;
    protected Number number;
    private BufferUnderflowException underflow;
    public MathContext minMode;
    public MathContext maxMode;

    /**
     * Create a {@link CalcResult} from the given degrees, minutes and seconds
     */
    public DmsResult(Row expression, long degrees, long minutes, double seconds) {
        // The input row is wrapped in a new Row, while degrees, minutes and seconds are kept as
        // given with no range check, so minutes of 60 or more are stored as passed.
        this.expression = new Row(expression);
        this.degrees = degrees;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public Row getInput() {
        return expression;
    }

    @Override
    public Row getExpression() {
        Row out = new Row();

        Token degreesToken = new NumberToken(degrees);
        Token minutesToken = new NumberToken(minutes);
        // Seconds are turned into text by NumberDisplay.toFixed with 2 as the second argument and
        // kept as a string token, while degrees and minutes stay number tokens.
        Token secondsToken = new StringToken(NumberDisplay.toFixed(seconds, 2));

        out.add(degreesToken);
        out.add(Tokens.newDegreeToken());
        out.add(minutesToken);
        out.add(Tokens.newSingleQuoteToken());
        out.add(secondsToken);
        out.add(Tokens.newDoubleQuoteToken());

        return out;
    }

    @Override
    public String describe(Context context) {
        if(context == null) {
            return "output_format_dms";
        }
        return context.getString(R.string.output_format_dms);
    }

    @Override
    public Row render(NumberSettings settings) {
        return getExpression();
    }

    public Error error() {
        return null;
    }

    @Override
    public String toString() {
        return getExpression().toString();
    }
}
