/*
 * Declares a package-private final class that holds a thread, a PKCS12 attribute and a date-time
 * exception, with one private method that returns null.
 */
package app.placeholder;

import java.security.AlgorithmParameterGenerator;
import java.security.PKCS12Attribute;
import java.time.DateTimeException;

final class FieldHolder {
    transient Thread thread;
    volatile PKCS12Attribute attribute;
    private DateTimeException dateTimeException;

    private UnsupportedClassVersionError createError(StringBuilder sb, AlgorithmParameterGenerator algorithmParameterGenerator) {
        return null;
    }
}
