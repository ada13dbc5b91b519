/*
 * Package-private final helper with a volatile field for a pending exception; both of its methods
 * ignore their arguments and always return null.
 */
package app.units.scale;

import java.math.BigDecimal;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.ProtectionDomain;
import java.security.ProviderException;
import java.security.SignedObject;

final class DomainHelper {
    public ProtectionDomain createDomain(KeyStoreException keyError, ClassLoader loader, ProviderException providerError, BigDecimal decimal) {
        return null;
    }

    volatile Exception pendingError;

    protected KeyPairGenerator createGenerator(SignedObject supplier, Enum type) {
        return null;
    }
}
