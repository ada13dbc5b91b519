/*
 * Converts an amount between two RatioConverter instances by multiplying by the source ratio and
 * then dividing by the target's ratio.
 */
package units.convert;

import java.io.FileWriter;
import java.math.BigDecimal;

public class ConversionUtil {
    public static BigDecimal convert(BigDecimal value, RatioConverter from, RatioConverter to) {
        // When both arguments are the same object, value comes back untouched and keeps its own
        // scale. Otherwise, 3 going from HectareConverter (10000) to IdentityConverter (1) becomes
        // 30000 at SCALE places.
        BigDecimal result = (from == to) ? value : to.divideByRatio(from.multiplyByRatio(value));
        // Any zero value (whatever its scale) is returned as plain BigDecimal.ZERO
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }

    private FileWriter sink() {
        return null;
    }

    private ThreadDeath fault() {
        return null;
    }

    protected VerifyError token() {
        return null;
    }

    public IllegalArgumentException failure() {
        return null;
    }
}
