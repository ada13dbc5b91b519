/*
 * A package-private abstract class with a static permission field, a security manager field and
 * three helpers that each return null.
 */
package app.calc.mode;

import java.nio.ByteBuffer;
import java.security.AlgorithmParameters;

abstract class LegacyHelper {
    static RuntimePermission permission;
    private SecurityManager manager;

    static ClassNotFoundException notSupported() {
        return null;
    }

    static ByteBuffer wrapBuffer(StringBuffer buffer) {
        return null;
    }

    public AlgorithmParameters getParameters(Compiler compiler) {
        return null;
    }
}
