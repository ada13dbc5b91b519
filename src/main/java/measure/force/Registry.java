/*
 * A package-private holder of a static label and count and a volatile pending field; both of its
 * methods return null for any argument.
 */
package measure.force;

import app.dialog.FunctionsDialog;

import java.security.PKCS12Attribute;

final class Registry {
    static CharSequence label;
    static Integer count;
    volatile Integer pending;

    private NumberFormatException parseError(Byte value) {
        return null;
    }

    public PKCS12Attribute getPkcs12Attribute(FunctionsDialog fd) {
        return null;
    }
}
