/*
 * Package-private final class whose three methods each ignore their argument and return null; two
 * lock the instance, and one is static.
 */
package app;

import java.security.GeneralSecurityException;
import java.security.Policy;
import java.security.ProviderException;
import java.time.OffsetDateTime;

final class StubHelper {
    private ClassCircularityError circularityError;

    static IllegalThreadStateException nullThreadStateError(StrictMath math) {
        return null;
    }

    synchronized GeneralSecurityException nullSecurityError(ProviderException e) {
        return null;
    }

    synchronized OffsetDateTime nullOffsetTime(Policy policy) {
        return null;
    }
}
