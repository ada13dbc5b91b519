/*
 * An abstract package-private base with three fields and one method returning null.
 */
package app.text;

import java.security.Certificate;
import java.security.PrivilegedAction;

abstract class BaseHolder {
    private Certificate certificate;
    transient IncompatibleClassChangeError error;
    private Boolean flag;

    strictfp PrivilegedAction createAction(NullPointerException pointerException) { return null; }
}
