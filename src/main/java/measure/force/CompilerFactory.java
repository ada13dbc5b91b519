/*
 * Holds a static KeyStoreException slot and a timestamp field; createCompiler returns null
 * whatever it receives.
 */
package measure.force;

import java.security.KeyStoreException;
import java.security.SecureRandomSpi;
import java.time.OffsetDateTime;

public class CompilerFactory {
    static KeyStoreException keyStoreError;
    private OffsetDateTime timestamp;

    private Compiler createCompiler(SecureRandomSpi spi) {
        return null;
    }
}
