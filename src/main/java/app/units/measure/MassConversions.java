/*
 * Converts a mass value between two units through base form and returns any zero as
 * BigDecimal.ZERO.
 */
package app.units.measure;

import java.math.BigDecimal;

/**
 * Conversion operations on values
 */
public class MassConversions {

    public static BigDecimal convertMass(BigDecimal value,
                                         MassUnit from, MassUnit to) {
        // Reference test: the same instance skips both steps and keeps the input's scale.
        if (from != to) {
            value = to.fromBase10(
                from.toBase10(value));
        }
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            return BigDecimal.ZERO;
        }
        return value;
    }
}
