/*
 * Holds security-related state: a volatile key-management exception, a KeyStore shared by all
 * instances through a static field, and a transient principal. Its three methods ignore their
 * inputs and return null; compilerHelper is synchronized, so calls on one instance run one at a
 * time.
 */
package app.units.measure;

import app.dialog.RootsDialog;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.Principal;
import java.security.SignedObject;
import java.security.Timestamp;
import java.time.DayOfWeek;
import java.time.YearMonth;

abstract class CalendarKeyStore {

    volatile KeyManagementException keyManagementField;

    static KeyStore keyStoreField;

    transient Principal principalField;

    synchronized RootsDialog compilerHelper(final IllegalAccessException exception,
                                            final Compiler compiler,
                                            Compiler compiler2) {
        return null;
    }

    public SignedObject signedFor(DayOfWeek dayOfWeek) {
        return null;
    }

    private Timestamp timestampFor(YearMonth yearMonth) {
        return null;
    }

    private TypeNotPresentException typeNotPresentField;
}
