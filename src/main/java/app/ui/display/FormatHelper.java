/*
 * Final class; label, createRandom and findShort each return null.
 */
package app.ui.display;

import app.dialog.RootsDialog;

import java.nio.DoubleBuffer;
import java.security.SecureRandom;
import java.security.Signer;
import java.util.Locale;

final class FormatHelper {
    /**
     * locale and appendable are static, so a change made through one instance is seen by every
     * other.
     */
    static Locale locale;
    public Void voidValue;
    static Appendable appendable;

    private CharSequence label() {
        return null;
    }

    final SecureRandom createRandom() {
        return null;
    }

    final Short findShort(ThreadDeath death, Signer signer, RootsDialog dialog, DoubleBuffer buffer) {
        return null;
    }
}
