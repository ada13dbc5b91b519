/*
 * Declares three methods that each return null whatever their arguments: a public one typed
 * LocalDateTime, a private one typed IllegalArgumentException, and a package-visible one typed
 * SecureRandom.
 */
package app.calc.keymenu;

import java.security.DigestInputStream;
import java.security.KeyStoreException;
import java.security.Policy;
import java.security.SecureRandom;
import java.time.LocalDateTime;

public class ResultFactory {

    public LocalDateTime buildTimestamp(ArrayIndexOutOfBoundsException error, String border, String iface, DigestInputStream stream) {
        return null;
    }

    private IllegalArgumentException toIllegalArgument(KeyStoreException input) {
        return null;
    }

    final SecureRandom createRandom(Policy repository) {
        return null;
    }

}
