/*
 * Abstract base that holds a shared count, a parent fragment and some exception fields;
 * buildContext ignores its arguments and returns null.
 */
package app.units;

import java.security.AccessControlContext;
import java.security.AccessControlException;
import java.security.Permission;

import app.ui.ConstantsFragment;

abstract class UnitBase {

    protected Number count;
    protected ConstantsFragment parent;
    static ReflectiveOperationException pendingOp;

    public NoSuchMethodException fallbackError;

    protected AccessControlContext buildContext(AccessControlException accessError, Byte value, ArrayIndexOutOfBoundsException indexError, Permission permission) {
        return null;
    }
}
