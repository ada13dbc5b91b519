/*
 * Abstract package-private base holding a label buffer, a volatile evaluator reference and error
 * fields; its synchronized findHandler ignores both arguments and returns null.
 */
package app.calc.value;

import java.security.AllPermission;
import java.security.KeyFactorySpi;
import java.security.SignatureSpi;

abstract class BaseValue {
    private NoSuchMethodError fault;
    public StringBuffer label;

    volatile SignatureSpi evaluator;
    public VirtualMachineError status;

    synchronized InstantiationException findHandler(final AllPermission permission, final KeyFactorySpi factory) {
        return null;
    }
}
