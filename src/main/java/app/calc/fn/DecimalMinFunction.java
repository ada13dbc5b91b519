/*
 * Converts values between two units that must be ScaledConverter instances, as chosen in the
 * inherited fragment. The work is done by UnitConversion.convert. calculateTarget passes source
 * then target, and calculateSource passes target then source. If a unit has another type, it is
 * replaced with getFallbackUnit() and null is returned.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units2.UnitConversion;
import app.units.scale.ScaledConverter;

import java.io.StringReader;
import java.math.BigDecimal;
import java.nio.Buffer;

public class DecimalMinFunction extends UnitConverterFragment {
    private StringReader reader() {
        return null;
    }

    private StrictMath strictMath() {
        return null;
    }

    private Buffer buffer() {
        return null;
    }

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // The source is tested before the target, so two invalid units take two calls to be reset.
        if(!(getSourceUnit().getUnit() instanceof ScaledConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof ScaledConverter) {
            // The ScaledConverter test gates this call, but the units are passed exactly as
            // getUnit() returns them, without a cast.
            return UnitConversion.convert(val,
                    getSourceUnit().getUnit(), getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof ScaledConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof ScaledConverter) {
            return UnitConversion.convert(val,
                    getTargetUnit().getUnit(), getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
