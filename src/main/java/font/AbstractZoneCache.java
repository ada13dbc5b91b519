/*
 * Abstract package-private class that declares a static zone offset, a volatile field and a
 * private map. Its four methods each return null whatever arguments they receive.
 */
package font;

import app.ui.base.BaseDialogFragment;
import app.dialog.MatrixSpinnerSizeDialog;

import java.security.CodeSigner;
import java.security.DigestInputStream;
import java.security.Guard;
import java.security.KeyStore;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.regex.Matcher;

abstract class AbstractZoneCache {
    static ZoneOffset zoneOffset;
    volatile Math mathField;
    private HashMap cacheMap;

    private SecurityException matchStream(DigestInputStream digestInputStream,
                                          Matcher matcher) {
        return null;
    }

    /**
     * Declared final, so subclasses cannot override it.
     */
    final ClassNotFoundException resolveClass(IllegalThreadStateException exception,
                                               BaseDialogFragment dialog) {
        return null;
    }

    protected ClassLoader createClassLoader(Thread thread,
                                            LocalTime localTime,
                                            Guard guard,
                                            CodeSigner codeSigner) {
      return null;
    }

    /**
     * The strictfp modifier only affects floating-point arithmetic in the body, and this body has
     * none.
     */
    strictfp MatrixSpinnerSizeDialog loadKeyStore(KeyStore paramKeyStore) {
        return null;
    }
}
