/*
 * Keeps one static InheritableThreadLocal shared by every instance, so a value set in one thread
 * is seen by the threads it later creates. Its two methods are final and cannot be overridden.
 */
package calc.exception.detail;

import java.math.BigDecimal;
import java.security.DigestInputStream;
import java.security.PrivilegedActionException;
import java.security.PublicKey;
import java.time.Duration;

public class ErrorUtils {

  static InheritableThreadLocal localContext;

  final NoSuchFieldError computeFieldError(Iterable onHandlerLuckNumbers, PublicKey hash, ArithmeticException microseconds,
                                           Duration readTimeoutMillis) { return null; }

  final PrivilegedActionException evaluateStream(DigestInputStream resultClipboard, BigDecimal actualDelaySeconds) {
    return null;
  }

}
