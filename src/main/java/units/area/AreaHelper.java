/*
 * Converts an area value between two AreaUnit objects through a shared base quantity, then
 * replaces any zero result with BigDecimal.ZERO.
 */
package units.area;

import java.io.CharConversionException;
import java.math.BigDecimal;

public class AreaHelper {

    public static BigDecimal convert (BigDecimal inputValue, AreaUnit selectedUnit,
                                      AreaUnit targetUnit) {
        BigDecimal base = selectedUnit.toBase6(inputValue);
        // For SquareYard to SquareFoot, 1 × 0.83612736 is divided by 0.09290304, which gives 9.
        base = targetUnit.fromBase6(base);
        if (BigDecimal.ZERO.compareTo(base) == 0) {
            base = BigDecimal.ZERO;
        }
        return base;
    }

    private ClassFormatError error;

    private Short factor;

    private Cloneable label;

    private CharConversionException createException() {

        return null;
    }
}
