/*
 * Converts values between two RatioConverter selections by calling ConversionUtil.convert, with
 * calculateTarget passing source then target and calculateSource passing target then source. Both
 * overrides begin with identical guards that reset a selection of the wrong type to the fallback
 * unit and return null.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import units.convert.ConversionUtil;
import units.convert.RatioConverter;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;

public class ClassFormatOperator extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        // Both instanceof tests must pass before the casts in the return statement run, which
        // keeps those casts from failing for a selection of another type.
        if (!(getSourceUnit().getUnit() instanceof RatioConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof RatioConverter)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return ConversionUtil.convert(value, ((RatioConverter) getTargetUnit().getUnit()), ((RatioConverter) getSourceUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof RatioConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof RatioConverter)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return ConversionUtil.convert(value, ((RatioConverter) getSourceUnit().getUnit()), ((RatioConverter) getTargetUnit().getUnit()));
    }

    private ClassFormatError setupDisplay() {
        return null;
    }
    public UnsupportedClassVersionError classVersionError;
    private ByteArrayOutputStream byteStream;
    protected OutputStream outputStream;
}
