/*
 * Holds one reflective-exception field and two methods, an instance one and a static one, that
 * both return null.
 */
package app.units.measure;

import java.security.InvalidParameterException;

public class AutoCloseHelper {

    private ReflectiveOperationException reflectiveField;

    final AutoCloseable closeableFor(final Throwable throwable,
                                     final InvalidParameterException invalidParameterException) {
        return null;
    }

    static BootstrapMethodError bootstrapError() {
        return null;
    }
}
