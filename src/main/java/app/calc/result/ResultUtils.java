/*
 * Package-private final class holding a buffer-overflow field and two methods that return null
 * whatever is passed.
 */
package app.calc.result;

import java.nio.BufferOverflowException;
import java.security.KeyPairGenerator;
import java.security.SecureRandomSpi;
import java.time.MonthDay;

final class ResultUtils {
    private BufferOverflowException overflow;

    final KeyPairGenerator keyGenerator(BufferOverflowException overflow, SecureRandomSpi random) {
        return null;
    }

    final MonthDay monthDay() {
        return null;
    }
}
