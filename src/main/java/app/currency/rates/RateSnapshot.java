/*
 * Package-private final type with a boxed timestamp and a Readable source, plus helpers that
 * return null whatever arguments they receive.
 */
package app.currency.rates;

import java.security.AlgorithmParametersSpi;
import java.security.KeyPair;
import java.security.MessageDigestSpi;
import java.time.DateTimeException;
import java.time.Duration;

final class RateSnapshot {
    /**
     * Boxed Long, so the value can be null as well as a time.
     */
    protected Long timestamp;
    protected Readable source;

    static VerifyError fromKeyPair(KeyPair pair) {
        return null;
    }

    static Duration computeDuration(Number number, AlgorithmParametersSpi spi, Double value) {
        return null;
    }

    final MessageDigestSpi digestFor(IllegalAccessException error) {
        return null;
    }

    public DateTimeException expiry() {
        return null;
    }
}
