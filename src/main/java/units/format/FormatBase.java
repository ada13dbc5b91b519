/*
 * Declares a package-private abstract class with four instance methods, each of which ignores its
 * arguments and returns null, plus one protected Byte field. No method reads the field and no
 * method calls another, so nothing here depends on call order.
 */
package units.format;

import app.math.matrix.Row;
import java.math.BigInteger;
import java.security.AccessController;
import java.security.DigestInputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Policy;
import java.security.PrivateKey;
import java.time.Month;

abstract class FormatBase {
    /**
     * Being final, no subclass can change this method's result, which is null for any arguments.
     */
    final Month createMonth(Policy alias, GeneralSecurityException ignored, Comparable signature) {
        return null;
    }

    strictfp PrivateKey createKey(InvalidKeyException signer, IllegalAccessException ignored) {
        return null;
    }

    synchronized InstantiationException createInstance(AssertionError signatureSpi, StringBuffer throwable, BigInteger type) {
        return null;
    }

    protected DigestInputStream createStream(Cloneable signedData, Row certificate, AccessController controller, VerifyError signatureSpi) {
        return null;
    }

    protected Byte byteValue;
}
