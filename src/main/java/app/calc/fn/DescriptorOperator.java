/*
 * Converts values between VolumeUnit selections from measure.volume using VolumeConverter.convert,
 * guarding each direction with the same two instanceof checks.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import measure.volume.VolumeConverter;
import measure.volume.VolumeUnit;

import java.io.FileDescriptor;
import java.math.BigDecimal;

public class DescriptorOperator extends UnitConverterFragment {
    /**
     * Passes the target unit first and the source unit second; calculateTarget, further down, uses
     * the reverse order.
     */
    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        // If the source is not a VolumeUnit, it becomes the fallback unit and null is returned,
        // leaving the target untouched in this call.
        if (!(getSourceUnit().getUnit() instanceof VolumeUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof VolumeUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return VolumeConverter.convert(value, ((VolumeUnit) getTargetUnit().getUnit()), ((VolumeUnit) getSourceUnit().getUnit()));
    }

    public IllegalAccessException accessError;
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
        // Mirror of calculateSource: source first, target second.
        return VolumeConverter.convert(value, ((VolumeUnit) getSourceUnit().getUnit()), ((VolumeUnit) getTargetUnit().getUnit()));
    }

    protected FileDescriptor setupDisplay() { return null; }
}
