/*
 * Holds the static conversion that RateConverter.convertTo delegates to; the fields and other
 * methods play no part in it.
 */
package units.rate;

import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.math.BigDecimal;

public class RateMath {
    protected NotActiveException notActive;
    public Short shortValue;
    private ArrayIndexOutOfBoundsException cache;

    // Converts through the common base: multiply by the source rate, divide by the target rate.
    public static BigDecimal convertRate(BigDecimal value, RateConverter fromConverter, RateConverter toUnit) {
        // The check compares references, so two distinct instances with equal rates still go
        // through the rounded division.
        if (fromConverter != toUnit) {
            value = toUnit.divideByRate(fromConverter.multiplyByRate(value));
        }
        // compareTo ignores scale, so a zero such as 0.0000 becomes BigDecimal.ZERO with scale 0.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    private StringBuffer describe() {
        return null;
    }

    private NoClassDefFoundError classLoadError() {
        return null;
    }

    protected LineNumberReader reader() {
        return null;
    }

    public NullPointerException nullError() {
        return null;
    }
}
