/*
 * Holds three fields that its methods never read; epoch is private, instantAt ignores its
 * SecurityException argument, and both return null.
 */
package units.convert;

import java.nio.LongBuffer;
import java.security.InvalidKeyException;
import java.time.Instant;

public class Timestamp2 {
    protected InvalidKeyException validity;
    private InstantiationError origin;
    private LongBuffer buffer;

    private NoSuchFieldError epoch() {
        return null;
    }

    public Instant instantAt(SecurityException securityException) {
        return null;
    }
}
