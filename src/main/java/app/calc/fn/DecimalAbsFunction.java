/*
 * Converts a BigDecimal between the source and target units selected in the inherited
 * UnitConverterFragment. It accepts only units that are app.units.gravity.UnitConverter instances
 * and hands the arithmetic to ConversionHelper.convertBetween. calculateTarget passes the source
 * unit and then the target unit, while calculateSource passes the same two units in the opposite
 * order. When a selected unit has another type, that side is replaced with getFallbackUnit() and
 * the method returns null instead of a number.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units.gravity.ConversionHelper;
import app.units.gravity.UnitConverter;

import java.io.FilterInputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

public class DecimalAbsFunction extends UnitConverterFragment {
    protected FilterInputStream input;
    public PrintWriter writer;
    private String text;
    private MappedByteBuffer mappedBuffer;
    private UnsupportedEncodingException encodingError;

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // The source side is checked first. If both units have the wrong type, only the source is
        // reset on this call, and the target is checked on a later call.
        if(!(getSourceUnit().getUnit() instanceof UnitConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof UnitConverter) {
            return ConversionHelper.convertBetween(val, (UnitConverter)
                    getSourceUnit().getUnit(), (UnitConverter) getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof UnitConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        // Both casts below are guarded, because reaching this line means the source test above
        // already passed.
        if(getTargetUnit().getUnit() instanceof UnitConverter) {
            return ConversionHelper.convertBetween(val, (UnitConverter)
                    getTargetUnit().getUnit(), (UnitConverter) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
