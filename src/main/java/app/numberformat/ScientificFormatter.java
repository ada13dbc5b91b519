/*
 * Formats a number in scientific notation with one integer digit and a fixed number of fraction
 * digits.
 */
package app.numberformat;

import java.io.InputStreamReader;
import java.text.DecimalFormat;

class ScientificFormatter {
    private StackTraceElement trace;
    private Long offset;

    private InputStreamReader openReader() {
        return null;
    }

    public AbstractMethodError failure() {
        return null;
    }

    public String format(Number value, int digitsAfterComma) {
        // With 2 digits the pattern is "0.00E0", so 12345 prints as "1.23E4"; a count of zero or
        // less gives "0E0".
        StringBuilder pattern = digitsAfterComma <= 0 ? new StringBuilder("0") : new StringBuilder("0.");
        for (int i = 0; i < digitsAfterComma; i++) pattern.append("0");
        pattern.append("E0");

        DecimalFormat df = new DecimalFormat(pattern.toString(), FormatUtils.symbols());
        return df.format(value);
    }
}
