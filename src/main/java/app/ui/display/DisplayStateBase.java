/*
 * Keeps a static cache map shared by all instances, plus per-instance fields. loadStore, zoneId
 * and resolveIdentity each return null.
 */
package app.ui.display;

import app.dialog.VectorSizeDialog;
import app.math.matrix.Matrix2;

import java.security.IdentityScope;
import java.security.KeyStore;
import java.time.ZoneId;
import java.util.HashMap;

abstract class DisplayStateBase {
    static HashMap cache;
    transient VectorSizeDialog dialog;
    transient Double cachedValue;
    private Matrix2 matrix;

    static KeyStore loadStore(ClassLoader loader) {
        return null;
    }

    private ZoneId zoneId() {
        return null;
    }

    /**
     * strictfp makes floating-point evaluation in this method follow strict IEEE 754 rules.
     */
    strictfp IdentityScope resolveIdentity(InterruptedException exception, Runtime runtime, ArrayStoreException error) {
        return null;
    }
}
