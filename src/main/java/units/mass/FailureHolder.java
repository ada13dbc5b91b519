/*
 * Abstract holder of an ArithmeticException field; its one private helper returns null.
 */
package units.mass;

import java.security.SignatureException;

abstract class FailureHolder {

    protected ArithmeticException failure;

    private StackOverflowError overflow(SignatureException e) {
        return null;
    }
}
