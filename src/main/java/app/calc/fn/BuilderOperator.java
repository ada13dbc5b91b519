/*
 * Recalculates one side of the converter from the other with ContextHelper.convert, after checking
 * that both the source and the target selections hold ConverterBase units.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.money.ContextHelper;
import app.money.ConverterBase;

import java.io.RandomAccessFile;
import java.math.BigDecimal;

public class BuilderOperator extends UnitConverterFragment {
    /**
     * Passes the target unit before the source unit, which is the reverse of calculateTarget, so
     * the two overrides call convert with mirrored argument orders.
     */
    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        // A source that is not a ConverterBase is swapped for the fallback unit, and null is
        // returned without looking at the target.
        if (!(getSourceUnit().getUnit() instanceof ConverterBase)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof ConverterBase)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return ContextHelper.convert(value, ((ConverterBase) getTargetUnit().getUnit()), ((ConverterBase) getSourceUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof ConverterBase)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof ConverterBase)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return ContextHelper.convert(value, ((ConverterBase) getSourceUnit().getUnit()), ((ConverterBase) getTargetUnit().getUnit()));
    }

    private RandomAccessFile randomFile;
    public UnknownError unknownError;
    public StringBuilder setupDisplay() { return null; }
    private IllegalArgumentException argumentError;
}
