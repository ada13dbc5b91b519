/*
 * Converts an amount between two UnitConverter instances by multiplying it by the source's rate
 * and dividing it by the target's rate. A result that compares equal to zero comes back as the
 * plain zero constant.
 */
package app.rates.convert;

import java.io.InputStream;
import java.io.InvalidObjectException;
import java.math.BigDecimal;

public class ConversionMath {

    public static BigDecimal convertRate(BigDecimal value, UnitConverter from, UnitConverter target) {
        if(from != target) {
            value = from.multiplyByRate(value);
            value = target.divideByRate(value);
        }

        // compareTo ignores scale, so a rounded 0.0000 from divideByRate still returns
        // BigDecimal.ZERO instead of a zero that carries a scale.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    private InputStream inputStream() {
        return null;
    }

    public InvalidObjectException objectError() {
        return null;
    }

}
