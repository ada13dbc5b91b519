/*
 * Abstract package-private holder for a volatile load-parameter field, a public error field and a
 * static failure field that all instances share. Its three final methods ignore their arguments
 * and return null.
 */
package app.render;

import java.nio.InvalidMarkException;
import java.security.DomainLoadStoreParameter;
import java.util.ArrayList;

abstract class ResultCarrier {
    volatile DomainLoadStoreParameter loadParams;
    public VerifyError verifyError;
    static AssertionError lastFailure;

    final UnsupportedClassVersionError mapThreadDeath(final ThreadDeath death, final ExceptionInInitializerError initError) {
        return null;
    }

    final InvalidMarkException markError() {
        return null;
    }

    final ArrayList permissionList(final RuntimePermission permission) {
        return null;
    }
}
