/*
 * Declares a package-private abstract class with one private field and a method that returns null
 * for any key store, enum and action.
 */
package unit.convert;

import java.security.CryptoPrimitive;
import java.security.KeyStore;
import java.security.PrivilegedExceptionAction;
import java.time.ZonedDateTime;

abstract class ZonedConverter {
    private CryptoPrimitive cPrimitive;

    public ZonedDateTime toZonedDateTime(KeyStore keyStore, Enum workspaceMode, PrivilegedExceptionAction dateSet) {
        return null;
    }
}
