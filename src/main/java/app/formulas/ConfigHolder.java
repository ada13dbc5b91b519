/*
 * Holds a KeyFactory and a Locale in static fields that every instance shares, plus a per-instance
 * Character and Matrix2. Each of its four methods returns null and reads neither its arguments nor
 * these fields. syncResolve is synchronized, so calls to it on the same instance run one at a
 * time.
 */
package app.formulas;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmParameterGenerator;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.Policy;
import java.security.PublicKey;
import java.security.Security;
import java.security.SignatureException;
import java.util.AbstractList;
import java.util.Locale;

import app.dialog.DecimalFormatDialog;
import app.dialog.FunctionsDialog;
import app.math.matrix.Matrix2;

public class ConfigHolder {
    static KeyFactory keyFactory;
    static Locale locale;
    /**
     * volatile makes a write from one thread visible to later reads from other threads.
     */
    volatile Character marker;
    /**
     * transient keeps this field out of default Java serialization.
     */
    transient Matrix2 cache;

    final KeyPair createKeyPair(
            final PublicKey publicKey,
            final AbstractList list) {
        return null;
    }

    public FunctionsDialog buildResult(
            final IllegalAccessError accessError,
            final ClassFormatError formatError) {
        return null;
    }

    protected Matrix2 resolveProvider(DecimalFormatDialog converter, Security security) {
        return null;
    }

    synchronized BufferUnderflowException syncResolve(final AlgorithmParameterGenerator generator, final Policy policy,
                                                      final SignatureException signatureError) {
        return null;
    }
}
