/*
 * Checks that both selections hold RateConverter units and then calls UnitConversion.convert,
 * target first in calculateSource and source first in calculateTarget.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units2.UnitConversion;
import app.security.RateConverter;

import java.math.BigDecimal;

public class NodeOperator extends UnitConverterFragment {

    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        // A source that is not a RateConverter is replaced with the fallback unit, and null is
        // returned before the target is looked at.
        if (!(getSourceUnit().getUnit() instanceof RateConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof RateConverter)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }

        // The units are passed uncast, exactly as getUnit() returns them. The instanceof checks
        // above only gate whether convert runs; they do not change the static type that convert
        // receives.
        return UnitConversion.convert(
                value,
                getTargetUnit().getUnit(),
                getSourceUnit().getUnit());
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof RateConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof RateConverter)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }

        return UnitConversion.convert(
                value,
                getSourceUnit().getUnit(),
                getTargetUnit().getUnit());
    }
}
