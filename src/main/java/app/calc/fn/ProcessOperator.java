/*
 * Converts a BigDecimal between ForceUnit selections through
 * measure.force.ConversionHelper.convert, which is distinct from the app.money ConversionHelper
 * used with Currency. Both overrides validate the source and then the target, returning null after
 * resetting the first selection of another type to the fallback unit. Once both pass, they cast
 * the units and call convert with them in mirrored order.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import measure.force.ConversionHelper;
import measure.force.ForceUnit;

import java.io.OutputStreamWriter;
import java.math.BigDecimal;

public class ProcessOperator extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof ForceUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        // Reached only after the source has passed.
        if (!(getTargetUnit().getUnit() instanceof ForceUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        // Target unit first, source unit second.
        return ConversionHelper.convert(value, ((ForceUnit) getTargetUnit().getUnit()), ((ForceUnit) getSourceUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof ForceUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof ForceUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return ConversionHelper.convert(value, ((ForceUnit) getSourceUnit().getUnit()), ((ForceUnit) getTargetUnit().getUnit()));
    }

    private ProcessBuilder processBuilder2;
    protected UnsatisfiedLinkError setupDisplay() { return null; }
    protected OutputStreamWriter writer;
}
