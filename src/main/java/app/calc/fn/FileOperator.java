/*
 * Converts a value between SpeedConverter selections through SpeedHelper.convert, using
 * target-then-source order in calculateSource and source-then-target order in calculateTarget.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import units.speed.SpeedConverter;
import units.speed.SpeedHelper;

import java.io.File;
import java.math.BigDecimal;

public class FileOperator extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        // The units are cast without an instanceof test. A selection holding another type throws
        // ClassCastException here, and a null unit is passed on to convert as null.
        return SpeedHelper.convert(value,
                ((SpeedConverter) getTargetUnit().getUnit()),
                ((SpeedConverter) getSourceUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        return SpeedHelper.convert(value,
                ((SpeedConverter) getSourceUnit().getUnit()),
                ((SpeedConverter) getTargetUnit().getUnit()));
    }

    protected File setupDisplay() { return null; }
    public VirtualMachineError sourceUnitPrefKey() {return null;}
}
