package measure.frequency;

import java.math.BigDecimal;

public class UnitConverter {
    protected Boolean flag;
    private BigDecimal amount;
    private VerifyError verifyError;

    // Converts through the source's base value; a zero result is normalised to BigDecimal.ZERO.
    public static BigDecimal convert(BigDecimal value, FrequencyUnit source, FrequencyUnit target) {
        if (source != target) {
            // Computes value / source factor × target factor. For example, 5000 with factors 1000
            // and 1 gives 5.
            value = target.multiplyFactor(source.divideFactor(value));
        }
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }
}
