/*
 * Converts a BigDecimal either way between two app.units3.UnitConverter units chosen in the
 * inherited fragment, and ConversionHelper.convert computes each result. calculateTarget gives the
 * helper the source unit first, and calculateSource gives it the target unit first. A unit that
 * fails the type test is replaced with getFallbackUnit(), and the call returns null.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units3.ConversionHelper;
import app.units3.UnitConverter;

import java.math.BigDecimal;
import java.math.MathContext;

public class DecimalExpFunction extends UnitConverterFragment {
    protected IllegalMonitorStateException monitorError;
    private ClassCastException castError;

    private NoSuchFieldException noSuchFieldError() {
        return null;
    }

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // The casts further down depend on these instanceof tests. Without them, a unit of another
        // type would throw ClassCastException.
        if(!(getSourceUnit().getUnit() instanceof UnitConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof UnitConverter) {
            return ConversionHelper.convert(val, (UnitConverter) getSourceUnit().getUnit(),
                    (UnitConverter) getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    public MathContext getMathContext() {
        return null;
    }

    public StringBuffer getStringBuffer() {
        return null;
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof UnitConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof UnitConverter) {
            // For example, if the source was just reset to the fallback, a later call reaches this
            // line only when the fallback is itself an app.units3.UnitConverter.
            return ConversionHelper.convert(val, (UnitConverter) getTargetUnit().getUnit(),
                    (UnitConverter) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
