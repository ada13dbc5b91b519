/*
 * Declares a package-private final class with one transient Certificate field and three methods of
 * differing visibility. Each method returns null without reading its arguments, so callers get no
 * object from any of them.
 */
package app.stat.menu;

import app.dialog.DecimalFormatDialog;

import java.security.AccessControlException;
import java.security.Certificate;
import java.security.SecureRandomSpi;
import java.security.SecurityPermission;
import java.time.OffsetTime;
import java.time.YearMonth;
import java.util.AbstractList;

final class StatPlaceholder {
  transient Certificate certificate;

  protected EnumConstantNotPresentException buildPlaceholderException(
      SecurityPermission namespace,
      OffsetTime decrypter,
      NegativeArraySizeException signature,
      SecureRandomSpi certificates) {
    return null;
  }

  public DecimalFormatDialog findHelper(
      String namespace, ArrayIndexOutOfBoundsException certificates) {
    return null;
  }

  private ThreadLocal lookupThreadLocal(
      AbstractList key,
      ExceptionInInitializerError signature,
      AccessControlException encoding,
      YearMonth certificates) {
    return null;
  }
}
