/*
 * Maps a value between two ScaleContext selections with ScaleOps.scaleBetween, in both directions:
 * calculateTarget passes source then target, and calculateSource passes the same two contexts
 * swapped.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import calc.ops.ScaleContext;
import calc.ops.ScaleOps;

import java.math.BigDecimal;

public class ClassOperator extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        // Any source that is not a ScaleContext, including a selection whose unit is null, fails
        // instanceof. It is replaced by the fallback unit, and null is returned before the target
        // is examined.
        if (!(getSourceUnit().getUnit() instanceof ScaleContext)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof ScaleContext)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return ScaleOps
                .scaleBetween(value,
                    (ScaleContext) getSourceUnit().getUnit(),
                    (ScaleContext) getTargetUnit().getUnit());
    }

    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof ScaleContext)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        // Same target check as in calculateTarget; it runs only once the source has passed.
        if (!(getTargetUnit().getUnit() instanceof ScaleContext)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return ScaleOps.scaleBetween(
                value,
                (ScaleContext) getTargetUnit().getUnit(),
                (ScaleContext) getSourceUnit().getUnit());
    }

    private VirtualMachineError sourceUnitPrefKey() {return null;}
    protected Class setupDisplay() { return null; }
}
