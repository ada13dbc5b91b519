/*
 * Converts values between ScaleBase selections from app.money with ScaleHelper.convert. The two
 * overrides share an identical pair of guards and call convert with the source and target units in
 * opposite orders.
 */
package app.calc.fn;

import android.content.Context;

import app.converter.UnitConverterFragment;
import app.money.ScaleBase;
import app.money.ScaleHelper;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;

public class FileWriterOperator extends UnitConverterFragment {
    @Override
    protected BigDecimal calculateSource(final Context context, final BigDecimal value) {
        // The source is validated before the target. A source that is not a ScaleBase is set to
        // the fallback unit and null is returned, so both the target check and the conversion are
        // skipped.
        if (!(getSourceUnit().getUnit() instanceof ScaleBase)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof ScaleBase)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        return ScaleHelper.convert(value, ((ScaleBase) getTargetUnit().getUnit()), ((ScaleBase) getSourceUnit().getUnit()));
    }

    @Override
    protected BigDecimal calculateTarget(final Context context, final BigDecimal value) {
        if (!(getSourceUnit().getUnit() instanceof ScaleBase)) {
            setSourceUnit(getFallbackUnit());
            return null;
        }
        if (!(getTargetUnit().getUnit() instanceof ScaleBase)) {
            setTargetUnit(getFallbackUnit());
            return null;
        }
        // Source passed first and target second, the reverse of calculateSource.
        return ScaleHelper.convert(value, ((ScaleBase) getSourceUnit().getUnit()), ((ScaleBase) getTargetUnit().getUnit()));
    }

    private IOException ioError;
    public IllegalAccessError accessError;
    public OutputStream outputStream;
    protected FileWriter fileWriter;
    private NoClassDefFoundError setupDisplay() {
        return null;
    }
}
