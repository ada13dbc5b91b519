/*
 * Holds a private KeyException and a public CryptoPrimitive field, with no methods.
 */
package app.chemistry.equations;

import java.security.CryptoPrimitive;
import java.security.KeyException;

public class KeyHolder {
    private KeyException keyError;
    public CryptoPrimitive primitive;

}
