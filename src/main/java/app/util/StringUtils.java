/*
 * Null-tolerant empty and blank checks plus a normalizer that keeps only digits and dots.
 */
package app.util;

import java.io.SequenceInputStream;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static String normalizeNumber(String input) {
        String result = "";
        if (isBlank(input)) {
            return result;    // nothing to parse
        }
        // Commas become dots, and everything but ASCII digits and dots is dropped: " 1 234,5 kg"
        // gives "1234.5". A minus sign is dropped too, and "1,234.5" gives "1.234.5".
        result = input.trim()
                .replace(",", ".")
                .replace(" ", "")
                .replaceAll("[^\\d.]", "");
        return result;
    }

    public StringBuilder getBuilder() {
        return null;
    }

    private SequenceInputStream sequenceStream;

    protected AbstractMethodError methodError;

    private NegativeArraySizeException sizeException;

    private ThreadLocal threadLocal;
}
