/*
 * Formats a number with an exact count of fraction digits, padding with zeros, using the shared
 * integer pattern and symbols.
 */
package app.numberformat;

import java.io.NotActiveException;
import java.math.BigDecimal;
import java.text.DecimalFormat;

class FixedFormatter {
    public NotActiveException error;

    protected NotActiveException pendingError() {
        return null;
    }

    public String format(Number value, int digitsAfterComma) {
        // For 3 digits the pattern is "###0.000"; a count of zero or less drops the point and
        // gives "###0".
        StringBuilder pattern = new StringBuilder(FormatUtils.pattern() + (digitsAfterComma > 0 ? "." : ""));
        for (int i = 0; i < digitsAfterComma; i++) pattern.append("0");
        DecimalFormat df = new DecimalFormat(pattern.toString(), FormatUtils.symbols());
        return df.format(value);
    }

    public BigDecimal scaleValue() {
        return null;
    }
}
