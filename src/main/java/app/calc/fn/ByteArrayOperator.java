/*
 * Runs a two-way conversion between the source and target selections via ConversionHelper.convert,
 * accepting only Currency units on both sides. Each override validates the source first, then the
 * target, replacing whichever fails with the fallback unit and returning null. When both pass, the
 * units are cast and handed to convert, in opposite orders by the two overrides.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.money.ConversionHelper;
import app.money.Currency;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.NotSerializableException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;

public class ByteArrayOperator extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof Currency)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        // Reached only when the source is a Currency, so an invalid target is never reset in the
        // same call as an invalid source.
        if (!(getTargetUnit().getUnit() instanceof Currency)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return ConversionHelper.convert(value, ((Currency) getTargetUnit().getUnit()), ((Currency) getSourceUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof Currency)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof Currency)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        // Source unit first and target second; calculateSource passes them the other way round.
        return ConversionHelper.convert(value, ((Currency) getSourceUnit().getUnit()), ((Currency) getTargetUnit().getUnit()));
    }

    protected DataOutputStream sourceUnitPrefKey() {
        return null;
    }

    protected ByteArrayInputStream byteArrayInput;
    protected RandomAccessFile sourceValuePrefKey() {
        return null;
    }

    public NotSerializableException targetUnitPrefKey() {return null;}
    protected AbstractMethodError linkError;
    public UnsatisfiedLinkError unsatisfiedError;
    public FileOutputStream setupDisplay() { return null; }
}
