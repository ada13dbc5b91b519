/*
 * Declares a package-private abstract base with three fields and three methods. Each method
 * returns null whatever it is passed, and the class never reads or writes its fields.
 */
package app.input;

import app.ui.ConstantsFragment;

import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.DigestInputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandomSpi;
import java.security.UnrecoverableKeyException;

abstract class SecurityBase {
    public ReadOnlyBufferException readOnlyError;
    protected InvalidKeyException invalidKey;
    transient SecureRandomSpi random;

    private ConstantsFragment createSecret(KeyFactory factory, ArrayIndexOutOfBoundsException exception, KeyPairGenerator generator, ReflectiveOperationException error) {
        return null;
    }
    strictfp LongBuffer createBuffer(NoSuchAlgorithmException exception) {
        return null;
    }
    /**
     * Takes two UnrecoverableKeyException parameters, neither of which is read.
     */
    final DigestInputStream createDigestStream(UnrecoverableKeyException exception, NullPointerException error, CharBuffer buffer, UnrecoverableKeyException exception2) {
        return null;
    }
}
