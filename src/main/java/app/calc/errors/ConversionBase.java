/*
 * Abstract package-private base type that gives subclasses a transient precision value, a history
 * list and a slot for the last PrivilegedActionException.
 */
package app.calc.errors;

import java.security.IdentityScope;
import java.security.PrivilegedActionException;
import java.util.AbstractList;

abstract class ConversionBase {
    transient Number precision;
    protected AbstractList history;
    public PrivilegedActionException lastException;

    private Byte pickSlot(Runtime runtime, IdentityScope scope) {
        return null;
    }
}
