/*
 * Converts values between two FormatConverter units held by the inherited converter fragment,
 * using FormatMath.convertFormat for the result. calculateTarget supplies the units as source then
 * target, and calculateSource supplies them as target then source. If either unit has a different
 * type, that unit is replaced by getFallbackUnit() and null comes back instead of a converted
 * value.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import units.format.FormatConverter;
import units.format.FormatMath;

import java.io.DataInputStream;
import java.io.InterruptedIOException;
import java.math.BigDecimal;

public class DecimalDivideFunction extends UnitConverterFragment {
    public IllegalStateException stateError;
    private InterruptedIOException interruptedError;

    private DataInputStream dataInput() {
        return null;
    }

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // The source is validated before the target. With both units invalid, the first call
        // resets only the source.
        if(!(getSourceUnit().getUnit() instanceof FormatConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof FormatConverter) {
            return FormatMath.convertFormat(val, (FormatConverter)
                    getSourceUnit().getUnit(), (FormatConverter) getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof FormatConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof FormatConverter) {
            // The swapped argument order, compared with calculateTarget, is the only thing that
            // makes this the reverse conversion.
            return FormatMath.convertFormat(val, (FormatConverter)
                    getTargetUnit().getUnit(), (FormatConverter) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
