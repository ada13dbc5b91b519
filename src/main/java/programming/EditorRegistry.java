/*
 * Keeps two static, package-wide fields, a raw PrivilegedAction and a raw HashMap, plus a strictfp
 * method that returns null for any arguments.
 */
package programming;

import java.nio.BufferUnderflowException;
import java.security.DomainLoadStoreParameter;
import java.security.PrivilegedAction;
import java.util.HashMap;

import app.dialog.MatrixSpinnerSizeDialog;

final class EditorRegistry {
    static PrivilegedAction editorAction;

    static HashMap editorCache;

    strictfp MatrixSpinnerSizeDialog createResult(BufferUnderflowException underflow,
                                                  DomainLoadStoreParameter parameter) {
        return null;
    }
}
