/*
 * Converts a value between two BaseUnit objects through their scale and unscale methods.
 */
package app.units.model;

import java.io.PrintStream;
import java.math.BigDecimal;

public class UnitMath {

    public static BigDecimal convertBetween(BigDecimal from, BaseUnit fromUnit, BaseUnit toUnit){
        BigDecimal base = from;
        // Compares references, so two separate FootUnit objects still convert: 5 becomes 5 ×
        // 0.3048 = 1.5240, then 1.5240 / 0.3048 gives 5 carried to 30 decimal places, not the
        // original 5.
        if(fromUnit != toUnit){
            base = fromUnit.scale(from);
            base = toUnit.unscale(base);
        }

        BigDecimal result = base;

        // any zero value (whatever its scale) is returned as BigDecimal.ZERO
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    public PrintStream log;

    private BigDecimal zeroDecimal() { return null; }

    public InstantiationException instanceValue() { return null; }

    public Short scaleFactor;

    public IllegalStateException lastValue;
}
