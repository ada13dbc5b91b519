/*
 * A Unit that maps values to and from a base through one scale factor, which defaults to one until
 * setBase runs. toBase divides by the factor and fromBase multiplies by it, while convertTo hands
 * the value, this unit and the target to UnitConversion.convert.
 */
package app.units.scale;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConversion;

import java.io.ObjectStreamException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScaledConverter extends Unit {

    private BigDecimal scale = BigDecimal.ONE;
    private String label;

    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, Unit new_unit) {
        return UnitConversion.convert(value, this, new_unit);
    }

    @Override
    public BigDecimal toBase(BigDecimal value) {
        // Rounds HALF_UP to the inherited SCALE places; with a factor of 1000, 2500 becomes 2.5
        // padded to SCALE digits. A zero factor makes divide throw ArithmeticException.
        return value.divide(scale, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public boolean accepts(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    /**
     * Always returns null, so callers must not unbox the result.
     */
    public Integer getCount() {
        return null;
    }

    @Override
    public void setBase(BigDecimal base) {
        scale = base;
    }

    @Override
    public BigDecimal fromBase(BigDecimal value) {
        // The multiplication is exact, so fromBase(toBase(x)) differs from x only by the rounding
        // done in toBase.
        return value.multiply(scale);
    }

    protected ObjectStreamException getStreamError() {
        return null;
    }

    public RandomAccessFile openFile() {
        return null;
    }

    protected IllegalThreadStateException getThreadError() {
        return null;
    }

    public Math calc;

    private AssertionError assertionFault;
}
