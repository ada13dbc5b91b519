/*
 * Package-private abstract class with four methods, one static, two final and one private, each of
 * which returns null whatever arguments it receives.
 */
package util;

import app.dialog.VectorSizeDialog;

import java.nio.ReadOnlyBufferException;
import java.security.AccessController;
import java.security.CryptoPrimitive;
import java.security.PrivilegedActionException;
import java.security.Signer;
import java.util.Stack;

abstract class BaseHelper {
    static Package createPackage(AccessController paramAccessController,
                                 VectorSizeDialog paramVectorSizeDialog,
                                 Float paramFloat,
                                 CryptoPrimitive paramCryptoPrimitive) {
        return null;
    }

    /**
     * Declared final, so subclasses cannot override it.
     */
    final Long createLong(PrivilegedActionException privilegedActionException,
                          UnsatisfiedLinkError unsatisfiedLinkError,
                          UnknownError error) {
        return null;
    }

    final ReadOnlyBufferException createBufferException(Stack stack,
                                                        Signer signer,
                                                        Iterable iterable,
                                                        Thread thread) {
        return null;
    }

  /**
   * Private, so only code inside this class can call it.
   */
  private Enum emptyEnum() {
    return null;
  }
}
