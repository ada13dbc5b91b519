/*
 * Scales a value between ScaleModel selections with ModelOps.scaleBetween. calculateTarget uses
 * the guard-and-return form, while calculateSource nests the target check inside a positive source
 * check. Both reach the same outcomes: a wrong source is reset first, then a wrong target, each
 * returning null, and otherwise scaleBetween runs with the units in mirrored order.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import calc.model.ModelOps;
import calc.model.ScaleModel;

import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;

public class StreamWriterOperator extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof ScaleModel)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof ScaleModel)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return ModelOps.scaleBetween(
                value,
                (ScaleModel) getSourceUnit().getUnit(),
                (ScaleModel) getTargetUnit().getUnit());
    }

    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        // Positive test: the conversion path sits inside this block, and the fallback reset for a
        // wrong source is the code after it.
        if (getSourceUnit().getUnit() instanceof ScaleModel) {
            if (!(getTargetUnit().getUnit() instanceof ScaleModel)) {
                setTargetUnit(getFallbackUnit());
                return null;
            }
            return ModelOps.scaleBetween(
                value,
                (ScaleModel) getTargetUnit().getUnit(),
                (ScaleModel) getSourceUnit().getUnit());
        }
        // Reached only when the source is not a ScaleModel; the target is not examined in that
        // case.
        setSourceUnit(getFallbackUnit());
        return null;
    }

    private static String stringCache;
    public ClassNotFoundException sourceUnitPrefKey() {return null;}
    private BufferOverflowException sourceValuePrefKey() {
        return null;
    }
    protected ObjectInputStream objectInput;
    protected OutputStreamWriter setupDisplay() { return null; }
}
