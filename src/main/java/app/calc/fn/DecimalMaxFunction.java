/*
 * Converts values between two unit.convert.Converter units chosen in the inherited fragment,
 * delegating to ConversionUtil.convertBetween. calculateTarget uses source then target order, and
 * calculateSource uses the reverse. A unit of the wrong type is reset to getFallbackUnit(), and
 * the call returns null.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import unit.convert.Converter;
import unit.convert.ConversionUtil;

import java.math.BigDecimal;

public class DecimalMaxFunction extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // With both units invalid, this branch fires first, so only the source is replaced on this
        // call.
        if(!(getSourceUnit().getUnit() instanceof Converter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof Converter) {
            return ConversionUtil.convertBetween(val, (Converter)
                    getSourceUnit().getUnit(), (Converter) getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof Converter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof Converter) {
            // For example, with a reset target, the next call converts only if getFallbackUnit()
            // returned a Converter.
            return ConversionUtil.convertBetween(val, (Converter)
                    getTargetUnit().getUnit(), (Converter) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
