/*
 * Abstract base holding a FunctionsDialog field and a Certificate field; the static
 * createLookupMap and resolvePrincipal both return null whatever arguments they get.
 */
package app.history;

import app.dialog.FunctionsDialog;

import java.security.Certificate;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.time.Instant;
import java.util.HashMap;

abstract class HistoryBase {
    public FunctionsDialog credentialStore;
    protected Certificate certificate;

    static HashMap createLookupMap(Number timeout, Instant retention, Boolean evictionEnabled, PrivilegedAction statsProvider) {
        return null;
    }

    protected Principal resolvePrincipal(StrictMath metrics) {
        return null;
    }
}
