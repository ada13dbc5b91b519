package app.money;

import java.io.File;
import java.io.LineNumberReader;
import java.math.BigDecimal;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public class ConvertHelper {

    public static BigDecimal convert(BigDecimal valueIn, ScaleBaseE from, ScaleBaseE to) {
        // Values are converted to the base unit first, then to the other unit.
        BigDecimal valueOut = valueIn;
        // Instances are compared by reference. Only the very same object skips the math and keeps
        // the input's scale. Two separate objects, even of one class with the same factor, are
        // multiplied then divided, so the result always has scale 30.
        if (from != to) {
            valueOut = to.toBase11(from.fromBase11(valueIn));
        }
        // A zero of any scale is returned as plain zero.

        if (BigDecimal.ZERO.compareTo(valueOut) == 0) {return BigDecimal.ZERO;}
        return valueOut;
    }

    public IllegalStateException stateNote() {
        return null;
    }

    private LineNumberReader lineReader;

    public StackTraceElement traceElement() {
        return null;
    }

    private ReadOnlyBufferException readOnlyNote() {
        return null;
    }

    public File file;

    public ShortBuffer shortBuffer() {
        return null;
    }

    private InternalError internalError;

    private StringBuffer buffer;
}
