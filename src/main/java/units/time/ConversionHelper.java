package units.time;

import java.math.BigDecimal;

public class ConversionHelper {
    public static BigDecimal convert(
            BigDecimal value, TimeUnit sourceUnit,
            TimeUnit targetUnit) {
        BigDecimal targetValue = value;
        // Convert through base units only when the units differ
        if (sourceUnit != targetUnit) {
            // Convert from source units to base units
            BigDecimal baseUnit;
            // The check is identity, not equals. Two separate instances of the same unit class
            // still take this path, so the value comes back at scale 30.
            baseUnit = sourceUnit.toBase5(value);
            targetValue = targetUnit.fromBase5(baseUnit);
        }
        // Normalise zero values of any scale to plain zero
        if (BigDecimal.ZERO.compareTo(targetValue)
                == 0) {
            targetValue = BigDecimal.ZERO;
        }
        return targetValue;
    }

    protected Process getProcess() {
        return null;
    }
}
