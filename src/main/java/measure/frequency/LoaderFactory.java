/*
 * An abstract package-private base with a volatile Buffer and two error-typed fields. Each of its
 * four methods ignores its parameters and returns null, whether strictfp or not, so no state
 * passes between them.
 */
package measure.frequency;

import java.math.BigDecimal;
import java.nio.Buffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.SecureClassLoader;
import java.security.SecurityPermission;
import java.security.Signature;
import java.time.LocalTime;
import java.time.ZoneOffset;

abstract class LoaderFactory {
    /**
     * Because the field is volatile, a write by one thread is visible to other threads that read
     * it afterwards.
     */
    volatile Buffer buffer;
    public SecurityException securityError;
    private UnsatisfiedLinkError linkError;

    private Throwable computeThrowable(IllegalStateException ise, BigDecimal bd, SecurityException se, Signature signature) {
        return null;
    }

    private AlgorithmParameters loadParameters(Exception e, SecureClassLoader loader, Integer code) {
        return null;
    }

    strictfp AlgorithmParameterGeneratorSpi createGenerator(ExceptionInInitializerError eiie, InheritableThreadLocal ith, ZoneOffset offset) {
        return null;
    }

    strictfp SecureClassLoader createLoader(LocalTime time, SecurityPermission sp) {
        return null;
    }
}
