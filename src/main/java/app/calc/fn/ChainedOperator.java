/*
 * Converts values between legacy-converter units in both directions through the shared
 * UnitConversion.convert routine. Unlike the rate and table fragments, it passes the raw unit
 * objects without casting them, so only the instanceof checks tie it to LegacyConverter. The
 * source check runs first and returns early, so a bad target unit is replaced only on a later
 * call, after the source has passed.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units2.UnitConversion;
import units.legacy.LegacyConverter;

import java.io.CharArrayReader;
import java.io.CharConversionException;
import java.io.ObjectStreamField;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.DoubleBuffer;

/**
 * Fragment for units whose value is a LegacyConverter. If the source or target unit holds anything
 * else, it is replaced by getFallbackUnit() and the call returns null instead of a value.
 */
public class ChainedOperator extends UnitConverterFragment {
    private Comparable comparableKey;
    private DoubleBuffer doubleBuffer;

    private ObjectStreamField streamField() {
        return null;
    }

    private UnsupportedEncodingException encodingError() {
        return null;
    }

    /**
     * Forward: the value is taken in source units and converted into target units.
     */
    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof LegacyConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof LegacyConverter) {
            return UnitConversion.convert(value, getSourceUnit().getUnit(), getTargetUnit().getUnit());
        } else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    public CharConversionException conversionError() {
        return null;
    }

    protected CharArrayReader charReader() {
        return null;
    }

    /**
     * Backward: the argument order is swapped, so a value given in target units is returned in
     * source units.
     */
    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof LegacyConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof LegacyConverter) {
            return UnitConversion.convert(value, getTargetUnit().getUnit(), getSourceUnit().getUnit());
        } else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

}
