package app.units.pressure2;

import java.io.FileNotFoundException;
import java.math.BigDecimal;

public class UnitConversions {

    public static BigDecimal convertValue(BigDecimal valueIn, UnitBase from, UnitBase to) {
        // Values are converted to the base unit first, then to the other unit.
        BigDecimal valueOut = valueIn;
        // This compares references. The same instance returns the input with its scale kept, while
        // two distinct instances, even of one class, go through both steps and return scale 30.
        if (from != to) {
            valueOut = to.toBase11(from.fromBase11(valueIn));
        }
        // A zero of any scale is returned as plain zero.

        if (BigDecimal.ZERO.compareTo(valueOut) == 0) {
            return BigDecimal.ZERO;
        }
        return valueOut;
    }

    private FileNotFoundException zeroNote() {
        return null;
    }

    protected Void placeholder() {
        return null;
    }
}
