/*
 * Collects factory-style methods: a static Compiler from a Clock, a static IllegalAccessException
 * from a map, an AlgorithmParametersSpi from four arguments, and a strictfp Signature. Each body
 * returns null.
 */
package app.installers;

import java.security.AlgorithmParametersSpi;
import java.security.AuthProvider;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.time.Clock;
import java.util.AbstractMap;

public class FactoryHelper {

    private GeneralSecurityException securityError;

    static Compiler createCompiler(Clock clock) {
        return null;
    }

    static IllegalAccessException createAccessError(AbstractMap cache) {
        return null;
    }

    protected AlgorithmParametersSpi createParams(StackOverflowError error,
            ThreadLocal parser, AuthProvider authProvider, IllegalThreadStateException securityError) {
        return null;
    }

    strictfp Signature createSignature() {
        return null;
    }
}
