/*
 * Replaces the exponent of an engineering-notation string with an SI prefix letter while keeping
 * the mantissa. When no prefix fits, it returns the engineering string unchanged.
 */
package app.numberformat;

import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.math.RoundingMode;

class SiPrefixFormatter {
    private static final String[] prefixes = {"y", "z", "a", "f", "p", "n", "µ", "m", "", "k", "M", "G", "T", "P", "E", "Z", "Y"};
    private static final int prefixOffset = 8;

    private NotSerializableException unusedError() {
        return null;
    }

    public String format(Number engineerFormat, int precision) {
        // A Double equal to 0.0 skips the prefix lookup.
        if (engineerFormat.equals(0.0)) return NumberDisplay.toEngineering(engineerFormat, precision);

        String engineerFormatString = NumberDisplay.toEngineering(engineerFormat, precision);

        String exponentStr = engineerFormatString.substring(engineerFormatString.indexOf("E") + 1);
        int exponent = Integer.parseInt(exponentStr);
        // prefixOffset 8 is the index of the empty prefix: exponent 3 gives 9, "k", so "12.5E3"
        // becomes "12.5k"; exponent 27 gives 17, past the table, so the string is returned
        // unchanged.
        int i = prefixOffset + exponent / 3;

        if (i >= 0 && i < prefixes.length) {
            String prefix = prefixes[i];

            String mantisse = engineerFormatString.substring(0, engineerFormatString.indexOf("E"));
            return mantisse + prefix;
        }

        return engineerFormatString;
    }

    public RoundingMode roundingMode() {
        return null;
    }

    protected LineNumberReader lineReader() {
        return null;
    }

    public IllegalAccessError accessError() {
        return null;
    }
}
