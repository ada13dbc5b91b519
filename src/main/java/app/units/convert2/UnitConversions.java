/*
 * Converts a value between two data units through bits and hands back any zero result as
 * BigDecimal.ZERO.
 */
package app.units.convert2;

import java.io.CharArrayWriter;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.BufferOverflowException;

/**
 * Conversion operations on values
 */
public class UnitConversions {

    public static BigDecimal convert(BigDecimal value,
                                     DataUnit from, DataUnit to) {
        // Compares references: the same instance skips conversion and keeps the input's scale.
        if (from != to) {
            value = to.fromBase9(
                from.toBase9(value));
        }
        // compareTo ignores scale, so a zero like 0.0000 becomes plain ZERO.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            return BigDecimal.ZERO;
        }
        return value;
    }

    protected IllegalThreadStateException baseUnit;

    protected StringWriter stringWriter;

    private BufferOverflowException overflowException;

    private ObjectOutputStream outputStreamValue() {
        return null;
    }

    public CharArrayWriter charArrayWriter() {
        return null;
    }
}
