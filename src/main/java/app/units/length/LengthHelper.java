/*
 * Converts a value between two length units by cross-multiplying their four scales, then replaces
 * zero results with BigDecimal.ZERO.
 */
package app.units.length;

import app.units2.Unit;

import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class LengthHelper {
    protected ArrayIndexOutOfBoundsException lengthError;
    private Process process;
    private BufferedInputStream stream;

    public Iterable iterable;

    public static BigDecimal convertBetween(BigDecimal value, LengthConverter from, LengthConverter to) {
        // Identity is checked by reference: the same instance skips the arithmetic and keeps the
        // value's own scale.
        if (from != to) {
            // Both multiplications run first, so nothing is rounded before the divisions. For
            // example, LengthUnitC to LengthUnitB gives 1 × 144 × 1 ÷ 1 ÷ 12 = 12.
            value = value.multiply(from.getScaleC());
            value = value.multiply(to.getScaleD());
            // Each division rounds HALF_UP to Unit.SCALE places, so the second division works on
            // an already rounded value.
            value = value.divide(from.getScaleA(), Unit.SCALE, RoundingMode.HALF_UP);
            value = value.divide(to.getScaleB(), Unit.SCALE, RoundingMode.HALF_UP);
        }

        // Check if dividend value is equivalent to the zero BigDecimal.
        if ((BigDecimal.ZERO).compareTo(value) == 0) {
            return BigDecimal.ZERO;
        }
        return value; // We return the value after conversion.
    }

    protected FileReader openReader() {
        return null;
    }

    public DataOutputStream getOutput() {
        return null;
    }

    protected IllegalArgumentException createArgumentError() {
        return null;
    }

    protected NoSuchFieldException createFieldError() {
        return null;
    }
}
