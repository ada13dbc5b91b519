/*
 * Converts a BigDecimal between two app.units.convert.UnitConverter units held by the inherited
 * converter fragment, with UnitMath.convert producing the result. calculateTarget passes source
 * then target, and calculateSource passes target then source. A unit of the wrong type is replaced
 * by getFallbackUnit(), and null is returned.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units.convert.UnitConverter;
import app.units.convert.UnitMath;

import java.math.BigDecimal;

public class DecimalModuloFunction extends UnitConverterFragment {
    private InstantiationError instantiationError() {
        return null;
    }

    private Character charValue() {
        return null;
    }

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // Checking the source first means a call with both units invalid resets only the source.
        if(!(getSourceUnit().getUnit() instanceof UnitConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof UnitConverter) {
            return UnitMath.convert(val, (UnitConverter) getSourceUnit().getUnit(),
                    (UnitConverter) getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    public Character getCharacter() {
        return null;
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof UnitConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof UnitConverter) {
            // The swapped order relative to calculateTarget is what turns the same helper into the
            // reverse conversion.
            return UnitMath.convert(val, (UnitConverter) getTargetUnit().getUnit(),
                    (UnitConverter) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
