/*
 * Converts lengths between two LengthConverter units held in the inherited converter fragment,
 * using LengthHelper.convertBetween. calculateTarget supplies source then target, and
 * calculateSource supplies target then source. If either unit has another type, it is replaced
 * with getFallbackUnit() and null is returned in place of a value.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units.length.LengthConverter;
import app.units.length.LengthHelper;

import java.io.FilterInputStream;
import java.math.BigDecimal;

public class DecimalLogFunction extends UnitConverterFragment {
    private FilterInputStream input;
    private UnsupportedClassVersionError versionError;

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // The source is checked before the target, so at most one unit is reset per call.
        if(!(getSourceUnit().getUnit() instanceof LengthConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof LengthConverter) {
            return LengthHelper.convertBetween(val, (LengthConverter)
                    getSourceUnit().getUnit(), (LengthConverter) getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof LengthConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof LengthConverter) {
            // Both casts are safe to reach only because the two instanceof checks above have
            // passed.
            return LengthHelper.convertBetween(val, (LengthConverter)
                    getTargetUnit().getUnit(), (LengthConverter) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
