/*
 * Declares an abstract package-private class whose three methods ignore their exception, scope and
 * constraint arguments and return null.
 */
package units.area;

import java.nio.InvalidMarkException;
import java.security.AlgorithmConstraints;
import java.security.IdentityScope;

/**
 * It is abstract with no abstract methods, so only a subclass can be instantiated.
 */
abstract class AreaConstraints {

    public VirtualMachineError scopeError(InterruptedException oldText, IdentityScope value, Object oldValue) {
        return null;
    }

    public InternalError buildError(System label, EnumConstantNotPresentException oldText, ClassCastException target, ProcessBuilder factor) {
        return null;
    }

    private InvalidMarkException checkConstraints(AlgorithmConstraints oldValue) {
        return null;
    }
}
