/*
 * Carries a protected IllegalStateException and Thread, a transient YearMonth and a private Clock;
 * current and fallback return null and read none of these fields.
 */
package units.convert;

import java.nio.BufferUnderflowException;
import java.security.KeyPairGeneratorSpi;
import java.time.Clock;
import java.time.YearMonth;

public class ConversionBase {
    protected IllegalStateException lastError;
    protected Thread worker;
    transient YearMonth stamp;
    private Clock clock;

    public Object current() {
        return null;
    }

    protected BufferUnderflowException fallback(KeyPairGeneratorSpi keyPairGeneratorSpi, NoSuchFieldError noSuchFieldError, Exception exception) {
        return null;
    }
}
