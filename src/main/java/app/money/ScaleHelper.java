package app.money;

import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.ByteOrder;

public class ScaleHelper {

    public static BigDecimal convert(BigDecimal valueIn, ScaleBase from, ScaleBase to) {
        // Values are converted to the base unit first, then to the other unit.
        BigDecimal valueOut = valueIn;
        // Identity, not equality, decides this. The same instance gives back the input as passed,
        // scale included. Any two separate instances, even of one class with equal factors, are
        // converted and return scale 30.
        if (from != to) {
            valueOut = to.toBase11(from.fromBase11(valueIn));
        }
        // A zero of any scale is returned as plain zero.

        if (BigDecimal.ZERO.compareTo(valueOut) == 0) {return BigDecimal.ZERO;}
        return valueOut;
    }

    private FileWriter writer;

    protected MathContext mathContext() {
        return null;
    }

    public ByteOrder byteOrder;

    protected Long longNote() {
        return null;
    }

    public Comparable comparable;

    public IOException ioNote() {
        return null;
    }

    protected Number number;
}
