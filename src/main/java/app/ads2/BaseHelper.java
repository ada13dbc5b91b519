/*
 * Abstract package-private helper base. Every method returns null whatever it receives, and
 * subclasses may override only the two non-final ones, getOutput and getBuffer.
 */
package app.ads2;

import java.nio.Buffer;
import java.security.Provider;

abstract class BaseHelper {
    transient Appendable output;

    final ClassCastException emptyError(NoSuchMethodError methodError, IllegalMonitorStateException monitorException, VirtualMachineError machineError) {
        return null;
    }

    final Double toDouble(Provider provider) {
        return null;
    }

    strictfp Appendable getOutput() {
        return null;
    }

    protected Buffer getBuffer() {
        return null;
    }

    transient ClassLoader loader;

}
