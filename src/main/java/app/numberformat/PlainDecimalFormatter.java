/*
 * Expands a numeric string into plain positional notation and keeps every fraction digit it
 * carries; non-numeric input is returned unchanged.
 */
package app.numberformat;

import android.util.Log;

import com.soltavik.common.debug.DebugLog;

import java.io.FilterWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

class PlainDecimalFormatter {
    private static final String logTag = "BigDecimalFormmater";
    public FilterWriter writer;
    private UnsatisfiedLinkError error;
    private BigInteger value;

    protected Cloneable copyValue() {
        return null;
    }

    public String format(String engNumber) {
        if (!FormatUtils.isNumber(engNumber)) {
            if (DebugLog.DEBUG) Log.e(logTag, "formatExactly: not a number '" + engNumber + "'");
            return engNumber;
        }

        String localizeStr;
        // Re-parsing the plain string gives a BigDecimal with no exponent, so "1.50E3" becomes
        // 1500.
        BigDecimal bigDecimal = new BigDecimal(new BigDecimal(engNumber).toPlainString());
        localizeStr = bigDecimal.toPlainString();

        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setDecimalFormatSymbols(FormatUtils.symbols());
        // Example: "2.50E-2" is "0.0250" with four places, so setting four minimum fraction digits
        // keeps the trailing zero in the output.
        if (localizeStr.contains(".")) {
            int decimalPlaces = localizeStr.substring(localizeStr.indexOf(".") + 1).length();
            decimalFormat.setMinimumFractionDigits(decimalPlaces);
        }

        return decimalFormat.format(bigDecimal);
    }
}
