/*
 * Converts a BigDecimal between the fragment's source and target selections through
 * LengthConverter.convert, but only when both selections hold LengthUnit values. The two overrides
 * share the same guards and differ only in the order in which they pass the two units.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import units.length.LengthConverter;
import units.length.LengthUnit;

import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.math.BigInteger;

public class BigIntegerOperator extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        // The source is checked first, and a failure returns at once, so a call resets at most one
        // selection. If both are wrong, the target is reset only on a later call, once the source
        // already passes.
        if (!(getSourceUnit().getUnit() instanceof LengthUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof LengthUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return LengthConverter.convert(value, ((LengthUnit) getTargetUnit().getUnit()), ((LengthUnit) getSourceUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof LengthUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof LengthUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return LengthConverter.convert(value, ((LengthUnit) getSourceUnit().getUnit()), ((LengthUnit) getTargetUnit().getUnit()));
    }

    private LineNumberReader reader;
    protected BigInteger bigInteger;
}
