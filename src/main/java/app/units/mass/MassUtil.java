/*
 * Mass-package type whose four methods each return null, whatever their arguments. Its three
 * fields are never assigned in this file, so they stay null. createPolicy is static and callable
 * without an instance; the other three methods need one. No method here calls another or reads a
 * field.
 */
package app.units.mass;

import app.math.matrix.Matrix2;

import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.MappedByteBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.KeyPairGenerator;
import java.security.Policy;
import java.security.SecureClassLoader;
import java.security.SecurityPermission;
import java.security.SignatureException;
import java.time.LocalDateTime;
import java.time.OffsetTime;
import java.util.AbstractCollection;

final class MassUtil {

    static Policy createPolicy(KeyPairGenerator generator, Thread thread, SecurityPermission permission) {
        return null;
    }

    public StringBuffer formatUnit(RuntimePermission permission, Matrix2 m2) {
        return null;
    }

    final OffsetTime convertTime(BufferUnderflowException bufferUnderflowException) {
        return null;
    }

    public BufferOverflowException overflowError;
    private LocalDateTime timestamp;

    protected MappedByteBuffer buffer;

    /**
     * Takes three arguments and returns null without reading any of them.
     */
    final AbstractCollection collectSources(
        AlgorithmParametersSpi parametersSpi, SignatureException signatureException, SecureClassLoader loader) {
        return null;
    }

}
