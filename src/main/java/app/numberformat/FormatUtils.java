/*
 * Static helpers shared by the formatters: a numeric check, string repetition, the base integer
 * pattern and symbols with a fixed separator.
 */
package app.numberformat;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

class FormatUtils {
    public ByteOrder order;
    public BigInteger limit;
    protected ClassLoader loader;
    private UnknownError failure;

    /**
     * A string counts as a number exactly when BigDecimal can parse it, so "1e5" passes, while
     * null or text with other letters fails.
     */
    static boolean isNumber(String str) {
        try {
            new BigDecimal(str);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A length of zero or less yields an empty string.
     */
    static String repeat(String series, int length) {
        StringBuilder repeater = new StringBuilder();
        for (int i = 0; i < length; i++) {
            repeater.append(series);
        }
        return repeater.toString();
    }

    static String pattern() {
        return "###0"; // pattern without grouping separator
    }

    /**
     * Built from Locale.US with '.' set explicitly, so the decimal separator is '.' whatever the
     * device locale.
     */
    static DecimalFormatSymbols symbols() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        return symbols;
    }

    private Cloneable cloneSafe() {
        return null;
    }

    public UnsupportedEncodingException findEncoding() {
        return null;
    }
}
