package units.table;

import java.math.BigDecimal;
import java.nio.FloatBuffer;

public class TableConversion {
    public FloatBuffer samples;
    private Short pick;

    public static BigDecimal convert(BigDecimal value, TableConverter from, TableConverter to) {
        // Unlike ConversionUtil.convert, there is no same-instance shortcut, so any nonzero result
        // has scale 30. Example: YardConverter to FootConverter gives 3 with 30 decimal places.
        BigDecimal result = to.divideByRatio(from.multiplyByRatio(value));
        // Any zero value (whatever its scale) is returned as plain BigDecimal.ZERO
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }
}
