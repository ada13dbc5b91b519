/*
 * Converts values between table-based units in both directions with TableConversion.convert, using
 * the same guard order as the other converter fragments. Each calculate method first checks the
 * source unit, then the target unit, so at most one unit is reset per call. Both converters are
 * cast to TableConverter only after their checks pass.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import units.table.TableConversion;
import units.table.TableConverter;

import java.io.OutputStreamWriter;
import java.math.BigDecimal;

/**
 * Fragment for units whose value is a TableConverter. Any other source or target unit is replaced
 * by getFallbackUnit() and the result is null.
 */
public class PairedOperator extends UnitConverterFragment {
    protected IncompatibleClassChangeError incompatibleError;
    protected NoSuchMethodException missingMethodError;
    public NoSuchFieldError missingFieldError;
    private OutputStreamWriter outputWriter;

    private ArrayIndexOutOfBoundsException indexError() {
        return null;
    }

    /**
     * Forward: the source converter is passed first and the target converter second.
     */
    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof TableConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof TableConverter) {
            return TableConversion.convert(value, (TableConverter) getSourceUnit().getUnit(), (TableConverter) getTargetUnit().getUnit());
        } else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    /**
     * Reverse: the converter order is swapped, so a value in the target field is converted back to
     * the source unit.
     */
    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof TableConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }

        if (getTargetUnit().getUnit() instanceof TableConverter) {
            return TableConversion.convert(value, (TableConverter) getTargetUnit().getUnit(), (TableConverter) getSourceUnit().getUnit());
        } else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
