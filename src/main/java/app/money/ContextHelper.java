package app.money;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.MathContext;

public class ContextHelper {

    public static BigDecimal convert(BigDecimal valueIn, ConverterBase from, ConverterBase to) {
        // Values are converted to the base unit first, then to the other unit.
        BigDecimal valueOut = valueIn;
        // A reference check. Passing the same instance twice returns the input with its scale
        // untouched. Two distinct instances, even of one class, take both steps and come back at
        // scale 30.
        if (from != to) {
            valueOut = to.toBase11(from.fromBase11(valueIn));
        }
        // A zero of any scale is returned as plain zero.

        if (BigDecimal.ZERO.compareTo(valueOut) == 0) {return BigDecimal.ZERO;}
        return valueOut;
    }

    private StackTraceElement stackNote;

    private PrintStream printNote() {
        return null;
    }

    public ThreadDeath threadNote;

    public MathContext contextValue;

    public RuntimeException runtimeNote() {
        return null;
    }
}
