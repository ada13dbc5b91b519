/*
 * Declares a package-private abstract class whose one synchronized method takes four arguments and
 * always returns null.
 */
package app.units.pressure2;

import java.security.KeyFactory;
import java.security.SecureClassLoader;
import java.time.DateTimeException;
import java.util.Collections;

abstract class UnitScale {
    synchronized Collections collect(KeyFactory factory, SecureClassLoader loader, InstantiationException error, DateTimeException dateError) {
        return null;
    }
}
