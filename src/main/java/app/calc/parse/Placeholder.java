/*
 * Final package-private class with four fields of security and exception types and three methods
 * that each return null; findPermissions and findNumber do not read their parameters.
 */
package app.calc.parse;

import java.security.AlgorithmParameterGenerator;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Certificate;
import java.security.Permissions;
import java.time.DateTimeException;

final class Placeholder {
    static AlgorithmParameterGenerator generator;
    volatile AlgorithmParameterGeneratorSpi spi;
    public Certificate certificate;

    @SuppressWarnings("unused")
    private IllegalArgumentException error;

    public DateTimeException findDateTimeError() {
        return null;
    }

    protected Permissions findPermissions(Exception cause, NoClassDefFoundError ignore1, Package ignore2) {
        return null;
    }

    public Number findNumber(Runtime ignore) {
        return null;
    }

}
