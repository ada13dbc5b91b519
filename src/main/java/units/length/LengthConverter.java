package units.length;

import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

/**
 * Utility class to convert between {@link LengthUnit} instances.
 * Uses base-unit conversions.
 */
public class LengthConverter {

    private UnsatisfiedLinkError linkError;

    /**
     * Converts a value from one unit to another using a base-unit intermediary.
     *
     * @param value      The numeric value in {@code from} unit.
     * @param from       Source unit.
     * @param to         Destination unit.
     * @return           Converted value in {@code to} unit.
     */
    public static BigDecimal convert(BigDecimal value, LengthUnit from, LengthUnit to) {
        // Goes through the base unit even when from and to are the same unit, so the result still
        // has fromBase's 30-place scale.
        BigDecimal converted = to.fromBase(from.toBase(value));

        // compareTo ignores scale, so any zero such as 0E-30 collapses to plain BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(converted) == 0
                ? BigDecimal.ZERO
                : converted;
    }

    protected UnsupportedEncodingException encodingError() {
        return null;
    }

    public StringWriter writer() {
        return null;
    }

    public RandomAccessFile file() {
        return null;
    }

    public StringReader reader() {
        return null;
    }
}
