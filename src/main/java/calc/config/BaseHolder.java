/*
 * Package-private abstract base that keeps a month and a comparable key in volatile fields, so a
 * write by one thread is visible to later reads in other threads.
 */
package calc.config;

import java.nio.ByteOrder;
import java.security.Certificate;
import java.security.IdentityScope;
import java.security.NoSuchProviderException;
import java.time.Month;

abstract class BaseHolder {
  volatile Month monthValue;
  volatile Comparable comparableKey;

  private Thread startWorker(String name, NoSuchProviderException exception, Process process, IdentityScope scope) {
    return null;
  }

  strictfp Certificate loadCertificate(ByteOrder certificateType) { return null; }
}
