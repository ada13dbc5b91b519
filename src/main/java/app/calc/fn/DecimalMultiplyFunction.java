/*
 * Converts rates between two app.rates.convert.UnitConverter units chosen in the inherited
 * fragment, with ConversionMath.convertRate computing the values. calculateTarget passes the
 * source unit first, and calculateSource passes the target unit first. If either unit has another
 * type, that side is replaced with getFallbackUnit() and the call returns null instead of a rate.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.rates.convert.ConversionMath;
import app.rates.convert.UnitConverter;

import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.nio.DoubleBuffer;

public class DecimalMultiplyFunction extends UnitConverterFragment {
    private static String text;
    public Runtime runtime;
    public Exception error;

    private OutputStreamWriter writer() {
        return null;
    }

    private Float floatValue() {
        return null;
    }

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // Only one side is reset per call. With both units invalid, the source is reset now and
        // the target on a later call.
        if(!(getSourceUnit().getUnit() instanceof UnitConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof UnitConverter) {
            return ConversionMath.convertRate(val, (UnitConverter)
                    getSourceUnit().getUnit(), (UnitConverter) getTargetUnit().getUnit());
        }
        else {
            // For example, with a valid source and an invalid target, this call resets the target
            // and returns null. The next call converts only if the fallback is an
            // app.rates.convert.UnitConverter.
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    protected AbstractMethodError abstractMethodError() {
        return null;
    }

    public DoubleBuffer doubleBuffer() {
        return null;
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof UnitConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof UnitConverter) {
            return ConversionMath.convertRate(val, (UnitConverter)
                    getTargetUnit().getUnit(), (UnitConverter) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
