/*
 * Abstract package-private base that only holds a key, two error slots and a volatile
 * thread-local; its two final methods cannot be overridden and return null whatever arguments are
 * passed.
 */
package app.ui;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyRep;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.util.Stack;

abstract class KeyHolderBase {
    protected ProviderException error;
    transient Key key;
    private SignatureException signatureError;
    volatile ThreadLocal cache;

    final String describeKey(InvalidKeyException exception, IllegalArgumentException exception1, PublicKey publicKey) {
        return null;
    }

    final KeyRep buildRep(RuntimePermission permission, Stack stack, NoSuchProviderException error, Class type) {
        return null;
    }
}
