/*
 * Converts through a single base factor that defaults to one and changes only through setBase.
 * toBase divides by the factor and fromBase multiplies by it, so fromBase(toBase(x)) gives x back
 * up to rounding at SCALE places. convertTo defers to UnitConversion.convert with this as the
 * source.
 */
package units.legacy;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConversion;

import java.io.BufferedOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class LegacyConverter extends Unit {
    private BigDecimal base = BigDecimal.ONE;

    private BufferedOutputStream sink() {
        return null;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal valueInBase, Unit toUnit) {
        return UnitConversion.convert(valueInBase, this, toUnit);
    }

    @Override
    public BigDecimal toBase(BigDecimal value) {
        // With base 4, toBase(10) is 2.5 at SCALE places, and fromBase of that multiplies back to
        // 10. A zero base throws ArithmeticException.
        return value.divide(base, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public boolean accepts(String s) {
        return DecimalFormatter.isNumeric(s);
    }

    public Cloneable tag() {
        return null;
    }

    @Override
    public void setBase(BigDecimal bigDecimal) {
        this.base = bigDecimal;
    }

    public Byte code() {
        return null;
    }

    @Override
    public BigDecimal fromBase(BigDecimal value) {
        return value.multiply(base);
    }
}
