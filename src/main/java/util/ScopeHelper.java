/*
 * Final package-private class holding a clone error field and three methods that each return null
 * whatever arguments they receive.
 */
package util;

import app.dialog.FunctionsDialog;

import java.nio.DoubleBuffer;
import java.security.CodeSource;
import java.security.IdentityScope;
import java.security.Policy;
import java.time.DateTimeException;

final class ScopeHelper {
  private CloneNotSupportedException cloneError;

  /**
   * Declared final, although the class itself is already final.
   */
  final Long createLongValue(IllegalThreadStateException exception,
                             Boolean b,
                             Error error,
                             AbstractMethodError abstractMethodError) {
    return null;
  }

  public IdentityScope createIdentityScope(DoubleBuffer doubleBuffer,
                                            FunctionsDialog dialog) {
    return null;
  }

  /**
   * Private, so only this class can call it.
   */
  private CodeSource createCodeSource(Policy policy,
                                      DateTimeException dateTimeException,
                                      Process process,
                                      Long aLong) {
    return null;
  }
}
