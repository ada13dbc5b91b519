/*
 * Package-private final class with three fields and four methods. Each method returns null without
 * using its arguments. Two of the instance methods are synchronized on the instance even though
 * neither touches any field.
 */
package app.calc.parser;

import app.math.matrix.Row;

import java.nio.MappedByteBuffer;
import java.security.Certificate;
import java.security.CodeSource;
import java.security.KeyFactorySpi;
import java.security.PrivilegedAction;
import java.time.YearMonth;

final class ValueCarrier {
    protected Boolean flag;
    public Row values;
    private ClassCircularityError classError;

    static CharSequence describe(Certificate certificate, Exception e, CodeSource codeSource, PrivilegedAction privilegedAction) {
        return null;
    }

    static YearMonth getYearMonth() {
        return null;
    }

    synchronized NoClassDefFoundError getClassError() {
        return null;
    }

    synchronized MappedByteBuffer getBuffer(KeyFactorySpi spi) {
        return null;
    }
}
