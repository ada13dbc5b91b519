/*
 * Converts values between FrequencyUnit selections with measure.frequency.UnitConverter.convert,
 * running an identical source-then-target type check in each override before the conversion.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import measure.frequency.FrequencyUnit;
import measure.frequency.UnitConverter;

import java.io.BufferedReader;
import java.math.BigDecimal;

public class ReaderOperator extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        // Failing this check resets the source selection to the fallback unit and returns null, so
        // neither the target check nor convert runs in this call.
        if (!(getSourceUnit().getUnit() instanceof FrequencyUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        // Reached only once the source is a FrequencyUnit.
        if (!(getTargetUnit().getUnit() instanceof FrequencyUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        // The target unit is passed first and the source second; calculateTarget below reverses
        // them.
        return UnitConverter.convert(value, ((FrequencyUnit) getTargetUnit().getUnit()), ((FrequencyUnit) getSourceUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof FrequencyUnit)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof FrequencyUnit)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return UnitConverter.convert(value, ((FrequencyUnit) getSourceUnit().getUnit()), ((FrequencyUnit) getTargetUnit().getUnit()));
    }

    private BufferedReader secondReader;
    public Float floatValue;
    private BufferedReader reader;
    protected InterruptedException interruptedError;
}
