/*
 * Abstract mass-package type with three uninitialised fields, one of them volatile. Its two
 * methods return null whatever they are passed.
 */
package app.units.mass;

import app.dialog.DecimalFormatDialog;

import java.security.CodeSource;
import java.security.NoSuchAlgorithmException;

abstract class MassUnitBase {

    protected DecimalFormatDialog baseUnit;

    protected Float getScale() {
        return null;
    }

    volatile NoSuchAlgorithmException cachedError;
    public IllegalStateException error;
    private Object owner;

    /**
     * Locks on the instance but reads and writes nothing.
     */
    synchronized CodeSource resolveSource(DecimalFormatDialog source) {
        return null;
    }
}
