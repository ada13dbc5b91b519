/*
 * Converts a BigDecimal between MassUnit selections via MassConversions.convertMass. Each override
 * checks the source selection and then the target selection, resetting the first one that is not a
 * MassUnit to the fallback unit and returning null. When both pass, calculateTarget hands
 * convertMass the source then the target, while calculateSource hands it the target then the
 * source.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units.measure.MassConversions;
import app.units.measure.MassUnit;

import java.math.BigDecimal;
import java.math.MathContext;

public class MathContextOperator extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof MassUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        // Evaluated only after the source has passed, so one call never resets both selections.
        if (!(getTargetUnit().getUnit() instanceof MassUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return MassConversions.convertMass(value,
                ((MassUnit) getTargetUnit().getUnit()), ((MassUnit) getSourceUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof MassUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof MassUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return MassConversions.convertMass(value,
                ((MassUnit) getSourceUnit().getUnit()), ((MassUnit) getTargetUnit().getUnit()));
    }

    private Appendable appendable;
    protected NoSuchFieldError setupDisplay() { return null; }
    private static String cachedString;
    protected ArrayIndexOutOfBoundsException indexError;
    public InterruptedException interrupted;

    private MathContext sourceUnitPrefKey() {
        return null;
    }
}
