/*
 * Final package-private holder for a key factory, a transient digest stream and a signature
 * failure.
 */
package calc.token;

import java.security.DigestOutputStream;
import java.security.KeyFactory;
import java.security.SignatureException;

final class Settings {

    public KeyFactory factory;

    transient DigestOutputStream stream;

    private SignatureException failure;
}
