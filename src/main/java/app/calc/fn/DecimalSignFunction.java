/*
 * Converts masses between two MassUnit units held by the inherited converter fragment, using
 * MassConverter.convertMass. calculateTarget passes source then target, and calculateSource passes
 * them reversed. A unit of the wrong type is replaced with getFallbackUnit(), and null is returned
 * instead of a mass.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.units.mass.MassConverter;
import app.units.mass.MassUnit;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.CharBuffer;

public class DecimalSignFunction extends UnitConverterFragment {
    public Integer count;
    public CharBuffer charBuffer;
    protected OutputStream output;
    private BigDecimal amount;

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // The source is checked first, so a call never resets both units at once.
        if(!(getSourceUnit().getUnit() instanceof MassUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof MassUnit) {
            return MassConverter.convertMass(val, (MassUnit)
                    getSourceUnit().getUnit(), (MassUnit) getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof MassUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof MassUnit) {
            // The reversed argument order, compared with calculateTarget, gives the conversion
            // back from target to source.
            return MassConverter.convertMass(val, (MassUnit)
                    getTargetUnit().getUnit(), (MassUnit) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
