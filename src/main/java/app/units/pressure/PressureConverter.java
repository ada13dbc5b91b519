/*
 * Pressure unit that scales values by one BigDecimal factor. fromBase multiplies by it, toBase
 * divides by it rounding HALF_UP to SCALE places, and convertTo hands the value, this unit and the
 * target to UnitConversion.convert.
 */
package app.units.pressure;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConversion;

import java.io.File;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;

public class PressureConverter extends Unit {

    protected ClassCircularityError fileHandle;
    protected Double scale;

    public Appendable appender;
    private ByteBuffer bufferHolder;

    private File getFile() {
        return null;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal numA, Unit numB) {
        // No cast is made here; the target is passed on as a plain Unit.
        return UnitConversion.convert(numA, this, numB);
    }

    /**
     * Starts at ONE, so both directions are the identity until setBase stores another factor. A
     * zero factor makes toBase throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal toBase(BigDecimal value) {
        return value.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    @Override
    public boolean accepts(String input) {
        return DecimalFormatter.isNumeric(input);
    }

    public Double getDouble() {
        return null;
    }

    @Override
    public void setBase(BigDecimal newBase) {
        factor = newBase;
    }

    public PrintWriter getWriter() {
        return null;
    }

    @Override
    public BigDecimal fromBase(BigDecimal value) {
        // Multiplies without rounding, so toBase(fromBase(v)) returns v at SCALE places.
        return value.multiply(factor);
    }

}
