/*
 * Declares a static class-loader lookup and a synchronized permission factory. Both ignore every
 * parameter and return null, so callers always get null.
 */
package calculator.presenter;

import app.dialog.MatrixGridSizeDialog;

import java.security.KeyStoreException;
import java.security.SecurityPermission;
import java.time.Period;
import java.time.YearMonth;

abstract class PermissionHelper {

    static ClassLoader loadClassLoader(Thread thread, KeyStoreException e, YearMonth yearMonth, AutoCloseable autoCloseable) {
        return null;
    }

    synchronized SecurityPermission createPermission(NullPointerException exception, Period period, MatrixGridSizeDialog dialog) {
        return null;
    }
}
