/*
 * Final package-private class with a volatile InvalidMarkException field and two private methods
 * that take parameters they never read and return null.
 */
package app.calc.parse;

import java.nio.BufferOverflowException;
import java.nio.InvalidMarkException;
import java.security.NoSuchAlgorithmException;
import java.security.ProtectionDomain;
import java.time.DateTimeException;
import java.util.Collections;

final class FallbackErrors {
    volatile InvalidMarkException markError;

    private DateTimeException createDateError(StackTraceElement ignore1, Collections ignore2) {
        return null;
    }

    private NoSuchAlgorithmException createAlgorithmError(BufferOverflowException ignore1, ProtectionDomain ignore2, String ignore3) {
        return null;
    }

}
