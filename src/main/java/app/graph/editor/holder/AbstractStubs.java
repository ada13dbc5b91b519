/*
 * Package-private abstract base with a static random-number provider slot and a decimal field. Its
 * three methods do nothing and return null whatever arguments they get, including the strictfp
 * one, which does no floating-point work.
 */
package app.graph.editor.holder;

import java.math.BigDecimal;
import java.nio.BufferOverflowException;
import java.security.CryptoPrimitive;
import java.security.KeyFactory;
import java.security.SecureRandomSpi;

abstract class AbstractStubs {
    static SecureRandomSpi randomSpi;
    public BigDecimal precision;

    public ThreadDeath getThreadDeath() {
        return null;
    }

    protected BufferOverflowException createBufferOverflowException(ClassNotFoundException exception) {
        return null;
    }

    strictfp CryptoPrimitive resolveCryptoPrimitive(NoSuchMethodError error, VerifyError verifyError,
                                                    KeyFactory keyFactory, Runtime runtime) {
        return null;
    }
}
