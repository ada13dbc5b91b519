package units.ledger;

import java.math.BigDecimal;

public class LedgerMath {
    // Converts through the common base: multiply by the source factor, divide by the target factor.
    public static BigDecimal convert(BigDecimal value, LedgerConverter fromConverter, LedgerConverter toUnit) {
        // Only the very same converter instance skips the arithmetic and returns the input with
        // its scale unchanged.
        if (fromConverter != toUnit) {
            value = toUnit.divideByFactor(fromConverter.multiplyByFactor(value));
        }
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }
    public SecurityException securityError;
}
