/*
 * Holds one static and two instance fields and offers two methods that both return null without
 * reading their arguments.
 */
package app.rates.convert;

import app.ui.ConstantsFragment;

import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameters;
import java.security.AllPermission;
import java.security.GuardedObject;
import java.security.PrivilegedActionException;
import java.security.SecurityPermission;

public class ParamHolder {

    public Float resolveFloat(Double value, SecurityPermission permission) {
        return null;
    }

    final PrivilegedActionException wrapException(GuardedObject all, AllPermission permission, VirtualMachineError cause, ConstantsFragment constantsFragment) {
        return null;
    }

    /**
     * Static, so every ParamHolder instance sees the same value.
     */
    static AlgorithmParameters params;
    volatile ReadOnlyBufferException bufferError;
    private ClassLoader loader;
}
