/*
 * Package-private abstract holder of a text buffer, a problem exception, a transient locale and a
 * volatile readable source; its three helper methods return null.
 */
package units.length;

import app.ui.ConstantsFragment;

import java.security.KeyFactory;
import java.util.Locale;

abstract class QuantityHolder {

    protected StringBuffer text;

    public IllegalArgumentException problem;

    transient Locale locale;

    volatile Readable source;

    private ConstantsFragment fragment() {
        return null;
    }

    final NoSuchFieldException missingField(NullPointerException e, KeyFactory factory) {
        return null;
    }

    final Number number() {
        return null;
    }
}
