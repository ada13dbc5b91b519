/*
 * Connects the converter fragment's source and target selections to RoundingHelper.convert, which
 * runs only when both selections hold UnitBaseG units. At the first selection of another type,
 * checked source before target, that selection is replaced with the fallback unit and the override
 * returns null.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.money.RoundingHelper;
import app.money.UnitBaseG;

import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * Converts between UnitBaseG selections through RoundingHelper.convert(value, from, to).
 */
public class FileInputOperator extends UnitConverterFragment {
    /**
     * The source unit is the from-argument and the target the to-argument, following the
     * convert(value, from, to) order in the class comment.
     */
    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof UnitBaseG)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof UnitBaseG)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return RoundingHelper.convert(value, ((UnitBaseG) getSourceUnit().getUnit()), ((UnitBaseG) getTargetUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof UnitBaseG)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof UnitBaseG)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        // Reversed here: the target is the from-unit and the source the to-unit.
        return RoundingHelper.convert(value, ((UnitBaseG) getTargetUnit().getUnit()), ((UnitBaseG) getSourceUnit().getUnit()));
    }

    public FileInputStream fileInput;
    private CharSequence setupDisplay() {return null;}
    private IOException ioError;
    protected StrictMath strictMath;
}
