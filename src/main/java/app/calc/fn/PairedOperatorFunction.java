/*
 * Converts values between two BaseUnit units held by the inherited converter fragment, with
 * app.units.model.UnitMath.convertBetween doing the arithmetic. calculateTarget passes source then
 * target, and calculateSource passes target then source. If either unit has another type, that
 * side is replaced with getFallbackUnit() and the call returns null.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units.model.BaseUnit;
import app.units.model.UnitMath;

import java.io.OutputStreamWriter;
import java.math.BigDecimal;

public class PairedOperatorFunction extends UnitConverterFragment {
    private OutputStreamWriter createWriter() {
        return null;
    }

    private AssertionError assertionError() {
        return null;
    }

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // The source is checked before the target, so at most one unit is reset per call.
        if(!(getSourceUnit().getUnit() instanceof BaseUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof BaseUnit) {
            return UnitMath.convertBetween(val, (BaseUnit)
                    getSourceUnit().getUnit(), (BaseUnit) getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    protected Appendable appendable() {
        return null;
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof BaseUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof BaseUnit) {
            // For example, after a source reset, this line is reached only if getFallbackUnit()
            // returned a BaseUnit and the target is also a BaseUnit.
            return UnitMath.convertBetween(val, (BaseUnit) getTargetUnit().getUnit(),
                    (BaseUnit) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
