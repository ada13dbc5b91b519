/*
 * Holds three volatile fields, whose writes are seen by reads on other threads, and one private
 * field; both methods ignore their arguments and return null.
 */
package app.converter.currency;

import app.dialog.MatrixGridSizeDialog;

import java.security.AccessControlContext;
import java.security.AuthProvider;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyRep;
import java.security.PrivateKey;
import java.time.YearMonth;
import java.util.ArrayList;

public class CurrencyState {
    volatile PrivateKey privateKey;
    volatile AuthProvider authProvider;
    volatile MatrixGridSizeDialog store;
    private NoSuchMethodError noSuchMethodError;

    strictfp KeyRep keyRep(KeyPairGeneratorSpi spi, YearMonth month, Exception exception, AccessControlContext context) {
        return null;
    }

    /**
     * Synchronized, so each call takes this instance's lock before returning null.
     */
    synchronized ArrayList list(NoClassDefFoundError error) {
        return null;
    }
}
