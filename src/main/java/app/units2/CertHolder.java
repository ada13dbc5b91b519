/*
 * Abstract holder of a transient Certificate field and a private parameter-error field;
 * checkPermission ignores its four arguments and returns null.
 */
package app.units2;

import java.security.Certificate;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecurityPermission;

abstract class CertHolder {
    private InvalidAlgorithmParameterException paramError;
    transient Certificate certificate;

    strictfp SecurityPermission checkPermission(InternalError error, Appendable appendable, Throwable cause, RuntimePermission permission) { return null; }
}
