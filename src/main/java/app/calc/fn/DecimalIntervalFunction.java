/*
 * Converts values between two TimeUnit units from units.time, not java.util.concurrent, as chosen
 * in the inherited converter fragment. units.time.ConversionHelper.convert does the arithmetic.
 * calculateTarget passes source then target, and calculateSource passes target then source. A unit
 * of another type is replaced with getFallbackUnit(), and the method then yields null.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import units.time.ConversionHelper;
import units.time.TimeUnit;

import java.io.IOException;
import java.io.InvalidClassException;
import java.math.BigDecimal;

public class DecimalIntervalFunction extends UnitConverterFragment {
    protected InvalidClassException classError;
    public Runnable task;
    private StackOverflowError overflowError;

    private IOException ioError() {
        return null;
    }

    private NullPointerException nullError() {
        return null;
    }

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // Because this test comes first, a bad source is reset even when the target is also bad.
        // The target is dealt with on a following call.
        if(!(getSourceUnit().getUnit() instanceof TimeUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof TimeUnit) {
            return ConversionHelper.convert(val, (TimeUnit)
                    getSourceUnit().getUnit(), (TimeUnit) getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    protected Void voidResult() {
        return null;
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof TimeUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof TimeUnit) {
            // The unit order here is reversed from calculateTarget, so both directions share the
            // same helper.
            return ConversionHelper.convert(val, (TimeUnit)
                    getTargetUnit().getUnit(), (TimeUnit) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
