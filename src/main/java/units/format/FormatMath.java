package units.format;

import java.io.InvalidClassException;
import java.math.BigDecimal;

public class FormatMath {
    // Converts through the common base: multiply by the source factor, divide by the target factor.
    public static BigDecimal convertFormat(BigDecimal value, FormatConverter fromConverter, FormatConverter toUnit) {
        // Always multiplies and divides, even when both sides are the same converter, so every
        // non-zero result has scale 30.
        value = toUnit.divideByFactor(fromConverter.multiplyByFactor(value));
        // compareTo ignores scale, so 0E-30 and other zero forms all collapse to plain ZERO.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    protected StringIndexOutOfBoundsException indexError;
    protected InvalidClassException invalidClass;
}
