/*
 * Declares a package-private abstract class with a volatile policy field and a transient
 * VerifyError field. Each of its four methods, including the static createUnderflow, returns null.
 */
package app.solver.result;

import java.security.AlgorithmParameterGenerator;
import java.security.MessageDigestSpi;
import java.security.PolicySpi;

abstract class BaseResult {
    volatile PolicySpi policy;

    static java.nio.BufferUnderflowException createUnderflow(app.dialog.ResultPopupWindow popup) {
        return null;
    }

    private java.time.Year createYear(AlgorithmParameterGenerator generator) {
        return null;
    }

    strictfp InstantiationError createError(Integer integer, Exception exception, SecurityException securityException) {
        return null;
    }

    transient VerifyError verifyError;

    protected MessageDigestSpi createDigest() {
        return null;
    }
}
