package app.calc.result;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import app.math.matrix.Row;

/**
 * Wraps an approximated row and uses the same label as DecimalResult.
 */
public class ApproximateResult extends ResultWrapper {

    public Double approximate;

    public ApproximateResult(Row result, Row toFormat) {
        super(result, toFormat);
    }

    protected StrictMath strictMath() {
        return null;
    }

    @Override
    public String describe(Context context) {
        if(context == null) {
            return "output_format_decimal";
        }
        return context.getString(R.string.output_format_decimal);
    }

    public Thread thread() {
        return null;
    }
}
