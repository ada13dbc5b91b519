/*
 * Converts a BigDecimal between DataUnit selections via UnitConversions.convert from
 * app.units.convert2. The source selection is validated first and the target second. A failure
 * resets only that selection to the fallback unit and ends the call with null. On success both
 * units are cast and passed to convert, target first in calculateSource and source first in
 * calculateTarget.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units.convert2.DataUnit;
import app.units.convert2.UnitConversions;

import java.io.CharArrayReader;
import java.io.DataInputStream;
import java.io.NotActiveException;
import java.math.BigDecimal;

public class DataStreamOperator extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        // A null unit also fails this test, since instanceof is false for null, so it is reset
        // like any other mismatch.
        if (!(getSourceUnit().getUnit() instanceof DataUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof DataUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return UnitConversions.convert(value, ((DataUnit) getTargetUnit().getUnit()), ((DataUnit) getSourceUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof DataUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof DataUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return UnitConversions.convert(value, ((DataUnit) getSourceUnit().getUnit()), ((DataUnit) getTargetUnit().getUnit()));
    }

    public NotActiveException setupDisplay() { return null; }
    private VirtualMachineError virtualError;
    protected SecurityException sourceUnitPrefKey() {
        return null;
    }
    protected CharArrayReader charReader;
    public DataInputStream dataInput;
    protected Byte byteValue;
}
