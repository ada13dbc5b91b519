/*
 * Converts a value between two rate units in either direction, handing the arithmetic to
 * RateMath.convertRate. Both calculate methods check the source unit before the target unit and
 * return early. When both units are wrong, only the source is reset on that call, and the target
 * is checked on a later call once the source is valid.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import units.rate.RateConverter;
import units.rate.RateMath;

import java.io.DataInputStream;
import java.math.BigDecimal;

/**
 * Fragment for units whose value is a RateConverter. If the source or target fails the check, that
 * unit is reset to getFallbackUnit() and null is returned.
 */
public class BinaryOperator extends UnitConverterFragment {
    private ProcessBuilder processBuilder3;

    /**
     * Forward direction: the source converter goes to convertRate first and the target converter
     * second, so the value is read in source units and returned in target units.
     */
    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof RateConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof RateConverter) {
            return RateMath.convertRate(value, (RateConverter) getSourceUnit().getUnit(), (RateConverter) getTargetUnit().getUnit());
        } else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    public StackTraceElement traceElement() {
        return null;
    }

    public DataInputStream dataInput() {
        return null;
    }

    public ClassLoader loader() {
        return null;
    }

    /**
     * Reverse direction: the checks run in the same order, but convertRate receives the target
     * converter first, so a value given in target units comes back in source units.
     */
    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof RateConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof RateConverter) {
            return RateMath.convertRate(value, (RateConverter) getTargetUnit().getUnit(), (RateConverter) getSourceUnit().getUnit());
        } else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

}
