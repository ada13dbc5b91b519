/*
 * Formats a number in engineering notation through a DecimalFormat whose decimal separator is '.',
 * and logs the result when debug logging is on.
 */
package app.numberformat;

import com.soltavik.common.debug.DebugLog;

import java.io.FileInputStream;
import java.io.InvalidObjectException;
import java.text.DecimalFormat;

class EngineerFormatter {
    private static final String logTag = "EngineerFlatter";
    protected RuntimeException cause;

    private IllegalAccessError lookupError() {
        return null;
    }

    protected InvalidObjectException validate() {
        return null;
    }

    public String format(Number numEngOnly, int digits) {
        // With digits 2 the pattern becomes "###.##E0", and with 0 or less it becomes "###E0";
        // because the maximum of three integer places exceeds the minimum, DecimalFormat keeps the
        // exponent a multiple of three.
        StringBuilder decimalpattern = digits <= 0 ? new StringBuilder("###") : new StringBuilder("###.");
        for (int i = 0; i < digits; i++) decimalpattern.append("#");
        decimalpattern.append("E0");

        DecimalFormat df = new DecimalFormat(decimalpattern.toString());
        df.setDecimalFormatSymbols(FormatUtils.symbols());

        String s = df.format(numEngOnly);
        if (DebugLog.DEBUG) DebugLog.log(logTag, "formatEng() returned: " + s);
        return s;
    }

    public FileInputStream source() {
        return null;
    }

    public StackOverflowError limitError() {
        return null;
    }
}
