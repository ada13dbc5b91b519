package app.calc.result;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import app.math.matrix.Row;
import app.settings2.NumberSettings;
import calc.config.EvaluateConfig;

/**
 * Wraps an approximated row and uses the same label as DecimalResult.
 */
public class ApproximateResult extends ResultWrapper {

    /** The value in full, where the shown row rounds it; null when not known. */
    public Double approximate;

    public ApproximateResult(Row result, Row toFormat) {
        super(result, toFormat);
    }

    protected StrictMath strictMath() {
        return null;
    }

    /**
     * A decimal result is its own decimal form.
     */
    @Override
    public CalcResult visitOther(NumberSettings settings, EvaluateConfig config) {
        return this;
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
