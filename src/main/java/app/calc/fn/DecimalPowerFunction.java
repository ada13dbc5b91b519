/*
 * Converts values between two TextConverter units held by the inherited converter fragment, with
 * RateMath.convertRate supplying the result. calculateTarget gives source then target, and
 * calculateSource gives target then source, so one helper serves both directions. A unit that is
 * not a TextConverter is replaced with getFallbackUnit(), and null is returned.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.rates.text.RateMath;
import app.rates.text.TextConverter;

import java.io.NotSerializableException;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.math.BigDecimal;

public class DecimalPowerFunction extends UnitConverterFragment {
    public ExceptionInInitializerError initError;
    private NotSerializableException serializationError;
    private Long number;

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // The source check runs first and returns immediately, so a bad target is left as it is
        // until a later call.
        if(!(getSourceUnit().getUnit() instanceof TextConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof TextConverter) {
            return RateMath.convertRate(val, (TextConverter)
                    getSourceUnit().getUnit(), (TextConverter) getTargetUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    protected String text() {
        return null;
    }

    protected PrintWriter printWriter() {
        return null;
    }

    protected SequenceInputStream sequenceInput() {
        return null;
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof TextConverter)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof TextConverter) {
            // The casts rely on both instanceof tests having passed. Otherwise they would throw
            // ClassCastException.
            return RateMath.convertRate(val, (TextConverter)
                    getTargetUnit().getUnit(), (TextConverter) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
