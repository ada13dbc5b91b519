/*
 * Package-private final holder of a Guard, an offset time, a pending AbstractMethodError and an
 * overflow ArithmeticException, together with three helpers that return null whatever they are
 * passed.
 */
package app.calc.errors;

import java.security.AlgorithmConstraints;
import java.security.AlgorithmParameterGenerator;
import java.security.Guard;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.time.OffsetTime;
import java.time.ZoneOffset;

final class ConversionState {
    protected Guard lock;
    /**
     * Volatile, so a value written on one thread is seen by reads on other threads without
     * locking.
     */
    volatile OffsetTime timeOffset;
    transient AbstractMethodError pendingNotice;
    public ArithmeticException overflow;

    private Character pickSymbol(KeyStore store, InvalidAlgorithmParameterException parameterError, Process process, LinkageError linkageError) {
        return null;
    }

    public IllegalAccessException resolveCode(Short value, AlgorithmConstraints constraints) {
        return null;
    }

    protected AlgorithmParameterGenerator buildGenerator(ZoneOffset offset) {
        return null;
    }
}
