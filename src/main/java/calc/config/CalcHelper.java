/*
 * Package-private final class whose timestamp method is synchronized, so calls on one instance run
 * one at a time.
 */
package calc.config;

import java.math.BigDecimal;
import java.security.Principal;
import java.security.ProviderException;
import java.time.LocalDateTime;

final class CalcHelper {
  synchronized LocalDateTime timestampOf(ProviderException targetThread, ArithmeticException owner, Principal timerTask) {
    return null;
  }

  protected InternalError computeError(Long completedTimestamp, BigDecimal cycleCount) {
    return null;
  }
}
