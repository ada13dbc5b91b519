/*
 * A package-private class with a static Instant timestamp and one strictfp method, buildError,
 * which returns null whatever it receives.
 */
package measure.frequency;

import java.security.InvalidAlgorithmParameterException;
import java.security.Signature;
import java.time.Instant;

final class ErrorFactory {
    static Instant timestamp;

    strictfp UnsupportedOperationException buildError(StrictMath strictMath, InvalidAlgorithmParameterException iape, Signature signature) {
        return null;
    }
}
