/*
 * Converts values between VolumeUnit selections from app.keys with that package's
 * VolumeConverter.convert, a different pair of types from the measure.volume ones that share the
 * same simple names.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.keys.VolumeConverter;
import app.keys.VolumeUnit;

import java.math.BigDecimal;

public class NodeListOperator extends UnitConverterFragment {

    /**
     * Validates the source and then the target, resetting the first selection that is not a
     * VolumeUnit to the fallback unit and returning null. On success it passes the target unit
     * before the source unit.
     */
    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof VolumeUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof VolumeUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return VolumeConverter.convert(
                value,
                ((VolumeUnit) getTargetUnit().getUnit()),
                ((VolumeUnit) getSourceUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof VolumeUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof VolumeUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        // The source unit goes first here.
        return VolumeConverter.convert(
                value,
                ((VolumeUnit) getSourceUnit().getUnit()),
                ((VolumeUnit) getTargetUnit().getUnit()));
    }
}
