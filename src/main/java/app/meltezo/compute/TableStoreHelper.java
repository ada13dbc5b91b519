/*
 * Offers two package-private methods that ignore their arguments and return null; the second also
 * locks the instance.
 */
package app.meltezo.compute;

import java.security.KeyStore;
import java.security.SecureClassLoader;
import java.security.SignatureException;

public class TableStoreHelper {

    final IllegalMonitorStateException createStoreError(KeyStore keyStore, NegativeArraySizeException exception, Cloneable clone) {
        return null;
    }

    synchronized SignatureException createSignatureError(SecureClassLoader classLoader) {
        return null;
    }
}
