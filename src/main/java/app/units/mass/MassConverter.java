/*
 * Converts a mass value between two MassUnit objects through their shared base value, then turns
 * any zero result into BigDecimal.ZERO.
 */
package app.units.mass;

import java.math.BigDecimal;

public class MassConverter {
    private IllegalThreadStateException pending;
    private Long cache;
    public Class unitClass;


    public static BigDecimal convertMass(BigDecimal value, MassUnit inputUnit, MassUnit outputUnit) {
        // This compares references. Two separate instances of one unit class still go through the
        // base value and pick up SCALE rounding.
        if (inputUnit != outputUnit) {
            value = outputUnit.fromBaseValue(inputUnit.toBaseValue(value));
        }
        // compareTo ignores scale, so a result such as 0.00000 is also replaced by ZERO with scale
        // 0.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            value = BigDecimal.ZERO;
        }
        return value;
    }
}
