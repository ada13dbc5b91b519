/*
 * Groups exception, Runtime and PrivilegedAction fields with buffer and exception converters; each
 * converter returns null whatever it receives, and nothing here assigns a field.
 */
package app.export;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AlgorithmParameters;
import java.security.AlgorithmParametersSpi;
import java.security.InvalidParameterException;
import java.security.PrivilegedAction;

public class ExportHelper {
    protected InvalidParameterException paramError;

    transient Runtime runtime;
    public IllegalMonitorStateException monitorError;

    /**
     * Static, so one value is shared by all instances.
     */
    static PrivilegedAction action;

    static AlgorithmParameters toParameters(IllegalArgumentException e) {
        return null;
    }

    protected AlgorithmParametersSpi parseBytes(ByteBuffer buffer) {
        return null;
    }

    static AlgorithmParameterGeneratorSpi parseBuffer(StringBuffer buffer) {
        return null;
    }

    static Byte defaultByte() {
        return null;
    }
}
