/*
 * Abstract package-private base that only holds a shared static error slot and a protected
 * permission field; each of its three methods ignores its arguments and returns null, so any
 * caller must handle a null result.
 */
package app.ui;

import app.dialog.ResultPopupWindow;

import java.security.Guard;
import java.security.Permission;
import java.security.PrivilegedActionException;
import java.security.Security;
import java.time.OffsetTime;

abstract class BaseDescriptor {
    static Error cachedError;
    protected Permission permission;

    protected OffsetTime readTimestamp(Class type, ThreadLocal local, Security security) {
        return null;
    }

    static ClassNotFoundException findLoadError(Guard context, PrivilegedActionException error) {
        return null;
    }

    strictfp ResultPopupWindow resolve() {
        return null;
    }
}
