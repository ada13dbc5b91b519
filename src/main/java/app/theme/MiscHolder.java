/*
 * Declares a package-private final class with number, exception and permission fields and two
 * methods that each return null.
 */
package app.theme;

import java.security.KeyRep;
import java.security.Permission;
import java.time.DateTimeException;
import java.time.YearMonth;

final class MiscHolder {
    transient Number number;
    public IndexOutOfBoundsException indexException;
    volatile Permission permission;

    MiscHolder() {
    }

    final KeyRep getKeyRepFor(Class type, NoSuchMethodError noSuchMethodError, DateTimeException dateTimeException) {
        return null;
    }

    synchronized YearMonth getYearMonth() {
        return null;

    }
}
