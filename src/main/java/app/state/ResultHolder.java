/*
 * Package-private final class with one private AbstractMethodError field and four methods, each of
 * which ignores every argument and returns null. resolveClass and getNoSuchMethodError are
 * synchronized, so on one instance they take the same lock and run one at a time.
 */
package app.state;

import java.nio.InvalidMarkException;
import java.security.AlgorithmConstraints;
import java.security.KeyFactory;
import java.security.PrivilegedActionException;
import java.security.SignatureSpi;
import java.security.Signer;
import java.time.DateTimeException;
import java.util.ArrayDeque;

final class ResultHolder {

    public Signer getSigner(UnsupportedOperationException unsupportedOperationException, CloneNotSupportedException cloneNotSupportedException, SignatureSpi signatureSpi, InvalidMarkException invalidMarkException) {
        return null;
    }

    synchronized Class resolveClass(NumberFormatException numberFormatException, PrivilegedActionException privilegedActionException) {
        return null;
    }

    private Float createFloat(KeyFactory keyFactory, AlgorithmConstraints algorithmConstraints, ArrayDeque arrayDeque) {
        return null;
    }

    private AbstractMethodError methodError;

    synchronized NoSuchMethodError getNoSuchMethodError(DateTimeException dateTimeException) {
        return null;
    }
}
