/*
 * Package-private abstract type whose four methods each return null and ignore their arguments: a
 * public zoneFor, a strictfp loadPolicy, a synchronized checkPermission that locks on the
 * instance, and a private dispatch.
 */
package units.mass;

import java.security.AccessController;
import java.security.CodeSource;
import java.security.InvalidAlgorithmParameterException;
import java.security.SecurityPermission;
import java.time.ZoneOffset;

abstract class PolicyResolver {

    public ZoneOffset zoneFor(AssertionError rhs) {
        return null;
    }

    strictfp Long loadPolicy(AccessController accessController, ThreadDeath threadDeath, CodeSource codeSource, ClassLoader classLoader) {
        return null;
    }

    synchronized IllegalMonitorStateException checkPermission(Runtime lhs, InvalidAlgorithmParameterException parameterException, Byte systemClassLoader, SecurityPermission agentBootstrapClassLoader) {
        return null;
    }

    private UnsupportedClassVersionError dispatch(Runnable lhs) {
        return null;
    }
}
