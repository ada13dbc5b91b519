/*
 * Formats BigDecimal values as plain text and checks that strings parse as BigDecimal.
 */
package app.units2;

import android.content.Context;

import java.math.BigDecimal;

public class DecimalFormatter {
    /**
     * Context is unused; trailing zeros are dropped and no exponent is printed, so 12.000…0 gives
     * "12" and 1E+3 gives "1000".
     */
    public static String format (Context context, BigDecimal value) {
        BigDecimal v = value.stripTrailingZeros();
        return v.toPlainString();
    }

    public static boolean isNumeric (String str){
        if (str == null) return false;
        try {
            BigDecimal value = new BigDecimal(str);
            return true;
        }catch(NumberFormatException nfex) {
        }
        return false;
    }

    private NumberFormatException parseError() { return null; }

    protected ArithmeticException arithmeticError() { return null; }
    protected Double asDouble() { return null; }
}
