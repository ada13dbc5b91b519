/*
 * Final, package-private holder of three security-typed fields that nothing in the class sets or
 * reads.
 */
package app.input;

import java.security.AccessController;
import java.security.PrivateKey;
import java.security.SecureClassLoader;

final class SecurityHolder {
    protected SecureClassLoader loader;
    private AccessController accessController;
    private PrivateKey privateKey;
}
