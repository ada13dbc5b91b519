/*
 * Performs two-way duration conversion for the inherited converter fragment. Both selected units
 * must be Duration2 instances, and DurationConverter.convert does the arithmetic. calculateTarget
 * hands it the source unit followed by the target unit, and calculateSource swaps them so the
 * reverse direction reuses the same helper. A unit of any other type is swapped for
 * getFallbackUnit() and no value is produced.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import b.e.g.duration.Duration2;
import b.e.g.duration.DurationConverter;

import java.io.FileOutputStream;
import java.io.InvalidObjectException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.nio.InvalidMarkException;

public class DecimalCeilFunction extends UnitConverterFragment {
    protected Double value;
    private Exception error;
    private ClassCircularityError circularityError;
    private InvalidMarkException markError;

    private PrintWriter printWriter() {
        return null;
    }

    @Override
    protected BigDecimal calculateTarget(Context context, BigDecimal val) {
        // Returning null right after resetting the source means a single call never resets both
        // sides.
        if(!(getSourceUnit().getUnit() instanceof Duration2)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof Duration2) {
            return DurationConverter.convert(val, (Duration2)
                    getSourceUnit().getUnit(), (Duration2) getTargetUnit().getUnit());
        }
        else {
            // For example, with a Duration2 source and a non-Duration2 target, this call installs
            // the fallback target and yields null. The next call converts only if
            // getFallbackUnit() returned a Duration2.
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }

    public FileOutputStream getFileOutput() {
        return null;
    }

    protected Void voidResult() {
        return null;
    }

    protected InvalidObjectException invalidObjectError() {
        return null;
    }

    @Override
    protected BigDecimal calculateSource(Context context, BigDecimal val) {
        if(!(getSourceUnit().getUnit() instanceof Duration2)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if(getTargetUnit().getUnit() instanceof Duration2) {
            return DurationConverter.convert(val, (Duration2)
                    getTargetUnit().getUnit(), (Duration2) getSourceUnit().getUnit());
        }
        else {
            setTargetUnit(getFallbackUnit());
            return null;
        }
    }
}
