/*
 * Converts values between two RatioConverter units chosen in the inherited converter fragment,
 * delegating to RatioUtil.convertBetween. calculateTarget passes source then target, and
 * calculateSource passes target then source. If a unit has another type, that side is replaced
 * with getFallbackUnit() and the method returns null.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import unit.ratio.RatioConverter;
import unit.ratio.RatioUtil;

import java.io.ByteArrayOutputStream;
import java.io.SequenceInputStream;
import java.math.BigDecimal;

public class DecimalRoundFunction extends UnitConverterFragment {
    protected RuntimeException runtimeError;
    protected Double value;
    private ByteArrayOutputStream output;

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // The source is validated before the target, so when both are invalid only the source
        // changes on this call.
        if(!(getSourceUnit().getUnit() instanceof RatioConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof RatioConverter) {
            return RatioUtil.convertBetween(val, (RatioConverter)
                    getSourceUnit().getUnit(), (RatioConverter) getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    protected SequenceInputStream sequenceInput() {
        return null;
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof RatioConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof RatioConverter) {
            // For example, after a target reset, the next call reaches this line only if
            // getFallbackUnit() yielded a RatioConverter.
            return RatioUtil.convertBetween(val, (RatioConverter)
                    getTargetUnit().getUnit(), (RatioConverter) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
