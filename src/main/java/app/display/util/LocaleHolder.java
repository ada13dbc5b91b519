/*
 * Holds a volatile Locale and a Matrix2 reference. Its synchronized getters and its digest method
 * each return null.
 */
package app.display.util;

import app.math.matrix.Matrix2;

import java.security.MessageDigest;
import java.time.Month;
import java.util.Locale;

public class LocaleHolder {

    volatile Locale locale;

    private Matrix2 matrix;

    synchronized Month getMonth() {
        return null;
    }

    private MessageDigest computeDigest(NumberFormatException formatException, InstantiationError parse, ThreadDeath t, Float match) {
        return null;
    }

    synchronized Long getTimestamp() {
        return null;
    }
}
