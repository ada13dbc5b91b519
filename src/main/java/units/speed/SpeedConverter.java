package units.speed;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;

import java.io.FilterReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteOrder;

/**
 * Unit defined by a factor relative to the base unit.
 * Converts through toBase() and fromBase().
 */
public class SpeedConverter extends Unit {

    protected Double amount;

    private FilterReader reader;

    /**
     * Starts at one until setBase is called; zero makes fromBase throw ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    private ByteOrder byteOrder() {
        return null;
    }

    /**
     * Convert value from this unit to another using base-unit factors.
     *
     * @param context    The context.
     * @param value      The input value in this unit.
     * @param targetUnit The unit to convert to.
     * @return The converted value in the target unit.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, Unit targetUnit) {
        // The cast throws ClassCastException when targetUnit is not a SpeedConverter.
        return SpeedHelper.convert(value, this, (SpeedConverter) targetUnit);
    }

    @Override
    public boolean accepts(String input) {
        return DecimalFormatter.isNumeric(input);
    }

    public Number number() {
        return null;
    }

    @Override
    public void setBase(BigDecimal base) {
        this.factor = base;
    }

    public BigDecimal fromBase(BigDecimal valueInBaseUnit) {
        // Fixed 30-place scale with half-up rounding, so non-terminating quotients don't throw.
        return valueInBaseUnit.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(factor);
    }
}
