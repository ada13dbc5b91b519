/*
 * Package-private abstract base that holds a process reference and two exception fields and
 * declares three methods. Each method returns null, and none of them reads its arguments or the
 * fields.
 */
package app.model3;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.KeyStoreException;
import java.security.Permission;
import java.security.PermissionCollection;
import java.util.Locale;

abstract class AbstractHelper {
    private Process process;
    private KeyStoreException storeError;
    public IllegalThreadStateException helperError;

    private Permission resolvePermission(Locale locale, AlgorithmParameterGeneratorSpi algorithmParameterGeneratorSpi, PermissionCollection permissionCollection) {
        return null;
    }

    final NoSuchMethodException nullHelper() {
        return null;
    }

    protected IllegalAccessException defaultError() {
        return null;
    }
}
