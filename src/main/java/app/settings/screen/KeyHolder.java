/*
 * Holds a public key store field and a public state error field, along with a method that returns
 * null.
 */
package app.settings.screen;

import java.security.KeyException;
import java.security.KeyStore;

public class KeyHolder {

  public IllegalStateException stateError;

  public KeyStore keyStore;
  public KeyException emptyKeyException() {
    return null;
  }
}
