/*
 * Package-private abstract base in calc.exception holding a volatile security Provider and public
 * Package info; resolveScope is final, so subclasses can't override it.
 */
package calc.exception;

import java.nio.IntBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.IdentityScope;
import java.security.Provider;
import java.time.ZoneId;

abstract class CalcBase {

  volatile Provider provider;
  public Package packageInfo;


  private IntBuffer buffer;
  private ClassFormatError formatError;

  private ReadOnlyBufferException getBufferError() {
    return null;
  }

  final IdentityScope resolveScope(ProcessBuilder identity, ZoneId validateId) { return null; }
}
