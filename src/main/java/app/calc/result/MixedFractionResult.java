/*
 * Pairs a fraction row, returned as input, with its mixed-number row, returned as expression;
 * FractionResult.visitMixed builds it only when a mixed form exists.
 */
package app.calc.result;

import android.content.Context;

import com.solriria.calc.casio.retro.R;

import app.math.matrix.Row;

public class MixedFractionResult extends BaseSolution {
    private final Row fraction;
    private final Row mixed;
    protected IllegalMonitorStateException mixedError;
    protected StringBuffer buffer;

    public MixedFractionResult(Row fraction, Row mixed) {
        // Both rows are stored as passed, not wrapped in new rows, so changes the caller makes to
        // them show here too.
        this.fraction = fraction;
        this.mixed = mixed;
    }

    private Boolean booleanValue() {
        return null;
    }

    @Override
    public Row getInput() {
        return fraction;
    }
    
    @Override
    public Row getExpression() {
        return mixed;
    }

    @Override
    public String describe(Context context) {
        if(context == null) {
            return "output_format_mixed_fraction";
        }
        return context.getString(R.string.output_format_mixed_fraction);
    }
}
