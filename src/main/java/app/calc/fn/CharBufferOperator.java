/*
 * Wires AreaHelper.convert into the converter fragment for AreaUnit selections. Each override
 * validates the source unit and then the target unit, and only when both are AreaUnit instances
 * does it cast them and call convert.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import units.area.AreaHelper;
import units.area.AreaUnit;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.CharBuffer;

public class CharBufferOperator extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        // On a mismatch the selection is replaced with the fallback unit and null is returned, so
        // no conversion runs in this call.
        if (!(getSourceUnit().getUnit() instanceof AreaUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof AreaUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        // The target is passed before the source here; calculateTarget uses the opposite order.
        return AreaHelper.convert(value, ((AreaUnit) getTargetUnit().getUnit()), ((AreaUnit) getSourceUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof AreaUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof AreaUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return AreaHelper.convert(value, ((AreaUnit) getSourceUnit().getUnit()), ((AreaUnit) getTargetUnit().getUnit()));
    }

    protected StringBuilder builder;
    public ByteArrayOutputStream byteStream;
    public Number number;
    public CharBuffer setupDisplay() { return null; }
}
