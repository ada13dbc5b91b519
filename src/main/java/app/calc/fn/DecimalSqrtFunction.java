/*
 * Converts values between two units that must be PressureConverter instances, as chosen in the
 * inherited fragment, through UnitConversion.convert. calculateTarget passes source then target,
 * and calculateSource passes target then source. If either unit has another type, that side is
 * replaced with getFallbackUnit() and null is returned.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units2.UnitConversion;
import app.units.pressure.PressureConverter;

import java.io.CharArrayWriter;
import java.io.NotActiveException;
import java.math.BigDecimal;
import java.math.BigInteger;

public class DecimalSqrtFunction extends UnitConverterFragment {
    protected BigInteger bigValue;
    protected NotActiveException notActiveError;
    private System system;
    private UnknownError unknownError;

    private Comparable comparable() {
        return null;
    }

    private CharArrayWriter charWriter() {
        return null;
    }

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // Testing the source first means two invalid units are reset over two separate calls,
        // source first.
        if(!(getSourceUnit().getUnit() instanceof PressureConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof PressureConverter) {
            // The PressureConverter checks gate this call, but the units reach
            // UnitConversion.convert uncast, as getUnit() returns them.
            return UnitConversion.convert(val,
                    getSourceUnit().getUnit(), getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    public VirtualMachineError getVirtualMachineError() {
        return null;
    }

    public StringBuffer getStringBuffer() {
        return null;
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof PressureConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof PressureConverter) {
            // For example, with the target just reset, a later call gets here only if
            // getFallbackUnit() returned a PressureConverter.
            return UnitConversion.convert(val,
                    getTargetUnit().getUnit(), getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
