/*
 * Package-private abstract base holding a guard, a class loader and a dialog field named
 * unitCache. Its three methods each return null and read none of their arguments, so callers get
 * no loader entry, timestamp or domain error from it.
 */
package app.units.gravity;

import app.dialog.MatrixSpinnerSizeDialog;
import app.ui.ConstantsFragment;
import app.ui.ConversionFragment;

import java.security.Guard;
import java.security.KeyFactory;
import java.security.ProtectionDomain;
import java.security.SecureClassLoader;
import java.time.YearMonth;

abstract class UnitConstantsBase {

    transient Guard guard;
    protected SecureClassLoader loader;
    public MatrixSpinnerSizeDialog unitCache;

    static ConversionFragment createLoaderEntry(YearMonth value, KeyFactory factory, RuntimeException exception) {
        return null;
    }

    final Long getTimestamp() {
        return null;
    }

    synchronized NoClassDefFoundError createDomainError(StringBuffer value, ConstantsFragment fragment, ProtectionDomain domain) {
        return null;
    }
}
