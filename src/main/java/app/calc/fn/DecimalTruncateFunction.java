/*
 * Converts angles between two AngleUnitBase units chosen in the inherited converter fragment,
 * delegating to AngleUtil.convertAngle. calculateTarget passes source then target, and
 * calculateSource passes target then source, so one helper covers both directions. If a unit is
 * not an AngleUnitBase, that side is replaced with getFallbackUnit() and null is returned.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units.angle.AngleUnitBase;
import app.units.angle.AngleUtil;

import java.io.CharConversionException;
import java.math.BigDecimal;
import java.nio.InvalidMarkException;

public class DecimalTruncateFunction extends UnitConverterFragment {
    public TypeNotPresentException typeError;
    public Cloneable cloneable;
    public InvalidMarkException markError;
    private CharConversionException conversionError;

    private InstantiationError instantiationError() {
        return null;
    }

    private Iterable iterable() {
        return null;
    }

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // Source first: a call with two invalid units resets only the source and returns, leaving
        // the target for a later call.
        if(!(getSourceUnit().getUnit() instanceof AngleUnitBase)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof AngleUnitBase) {
            return AngleUtil.convertAngle(val, (AngleUnitBase)
                    getSourceUnit().getUnit(), (AngleUnitBase) getTargetUnit().getUnit());
        }
        else {
            // For example, with a valid source and an invalid target, this resets the target. The
            // next call converts only if the fallback is an AngleUnitBase.
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    public Integer getInteger() {
        return null;
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof AngleUnitBase)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof AngleUnitBase) {
            return AngleUtil.convertAngle(val, (AngleUnitBase)
                    getTargetUnit().getUnit(), (AngleUnitBase) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
