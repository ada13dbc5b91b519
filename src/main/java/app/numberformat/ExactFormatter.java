/*
 * Renders a numeric string as a plain decimal with up to eleven fraction digits. It switches to
 * scientific notation only when the string's own exponent is 20 or more, or -10 or less.
 * Non-numeric input, and any failure while reading the exponent, returns the text unchanged.
 */
package app.numberformat;

import com.soltavik.common.debug.DebugLog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

class ExactFormatter {
    private static final String logTag = "BigDecimalFormatter";
    private StringBuilder builder;

    public Integer digitCount() {
        return null;
    }

    public String format(String text) {
        if (!FormatUtils.isNumber(text)) {
            DebugLog.log(logTag, "formatExactly: not a number '" + text + "'");
            return text;
        }
        DecimalFormatSymbols dfs = FormatUtils.symbols();

        String decFormat = FormatUtils.repeat("#", 11);

        // Example: "1.5E25" has exponent 25 and is reformatted with "###0.###########E0", while
        // "3E5" falls through to the plain pattern and prints as "300000".
        boolean bExponent = text.contains("E") || text.contains("e");
        if (bExponent) {
            try {
                String[] parts = text.split("[Ee]");
                BigDecimal exponent = new BigDecimal(parts[1]);
                boolean bTooLargePositive = exponent.compareTo(new BigDecimal(20)) >= 0;
                boolean bTooLargeNegative = exponent.compareTo(new BigDecimal(-10)) <= 0;
                boolean bTooLarge = bTooLargePositive || bTooLargeNegative;
                if (bTooLarge) {
                    String decimalpattern = FormatUtils.pattern() + "." + decFormat + "E0";
                    DecimalFormat df = new DecimalFormat(decimalpattern, dfs);
                    return df.format(new BigDecimal(text));
                }
            } catch (Exception e) {
                return text;
            }
        }
        String decimalpattern = FormatUtils.pattern() + "." + decFormat;
        DecimalFormat df = new DecimalFormat(decimalpattern, dfs);

        // DecimalFormat's default half-even rounding cuts fraction digits beyond eleven, so
        // "0.1234567890123" gives "0.12345678901".
        return df.format(new BigDecimal(text));
    }

    public BigDecimal limitValue() {
        return null;
    }
}
