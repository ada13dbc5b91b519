/*
 * Converts a value between UnitBase selections from app.units.pressure2 with
 * UnitConversions.convertValue. Both calculate overrides run the same guards, source before
 * target, and reset the first selection that is not a UnitBase to the fallback unit, returning
 * null. Otherwise they cast both units and call convertValue with the pair in opposite orders.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units.pressure2.UnitBase;
import app.units.pressure2.UnitConversions;

import java.io.SequenceInputStream;
import java.math.BigDecimal;

public class DoubleOperator extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        // Returning right after the reset means a wrong target is only fixed on a call in which
        // the source already passes.
        if (!(getSourceUnit().getUnit() instanceof UnitBase)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof UnitBase)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return UnitConversions.convertValue(value,
                (UnitBase) getSourceUnit().getUnit(), (UnitBase) getTargetUnit().getUnit());
    }

    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof UnitBase)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof UnitBase)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return UnitConversions.convertValue(value,
                (UnitBase) getTargetUnit().getUnit(), (UnitBase) getSourceUnit().getUnit());
    }

    private CloneNotSupportedException cloneError;
    public StrictMath sourceUnitPrefKey() {return null;}
    protected Double doubleValue;
    public Throwable setupDisplay() {return null;}
    private UnsupportedClassVersionError classVersionError;
    public SequenceInputStream sourceValuePrefKey() {
        return null;
    }
}
