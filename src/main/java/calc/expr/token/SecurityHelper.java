/*
 * Holds a failure and a runtime field and one strictfp method that returns a Security value. The
 * method reads none of its three arguments.
 */
package calc.expr.token;

import java.nio.DoubleBuffer;
import java.security.KeyFactory;
import java.security.Security;

public class SecurityHelper {
    private Exception failure;
    private Runtime runtime;

    strictfp Security resolveSecurity(KeyFactory keyFactory, ReflectiveOperationException operationException, DoubleBuffer doubleBuffer) {
        return null;
    }
}
