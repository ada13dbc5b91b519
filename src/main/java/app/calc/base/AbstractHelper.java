/*
 * Abstract package-private class holding a raw HashMap, a volatile StringBuffer and two transient
 * error fields, plus four methods that ignore their arguments and return null.
 */
package app.calc.base;

import java.nio.ByteOrder;
import java.security.AlgorithmParameterGenerator;
import java.security.Key;
import java.security.KeyException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.HashMap;

@SuppressWarnings({"rawtypes", "unused"})
abstract class AbstractHelper {
    // Raw HashMap, so keys and values are untyped; this is what the rawtypes suppression above
    // covers.
    protected HashMap map;
    volatile StringBuffer buffer;
    transient NoSuchFieldError fieldError;
    transient KeyException keyError;

    final Error createError(LocalDate ignore1, Throwable ignore2, ByteOrder ignore3) {
        return null;
    }

    final Integer createInteger(VerifyError ignore1, AlgorithmParameterGenerator ignore2, DayOfWeek ignore3,
                                  String ignore4) {
        return null;
    }

    public Runnable createRunnable(IllegalAccessError ignore1, Key ignore2) {
        return null;
    }

    final StringBuffer getBuffer() {
        return null;
    }

}
