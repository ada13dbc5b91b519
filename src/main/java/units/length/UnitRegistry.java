/*
 * Package-private abstract type with a public IdentityScope field and three methods that each
 * return null. The two package-level ones are synchronized, so calls on one instance run one at a
 * time.
 */
package units.length;

import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.security.AuthProvider;
import java.security.IdentityScope;
import java.security.PKCS12Attribute;
import java.security.Permission;

abstract class UnitRegistry {

    public IdentityScope scope;

    private AuthProvider authProvider() {
        return null;
    }

    synchronized IllegalStateException stateError(InstantiationException e, DoubleBuffer buffer, Permission permission,
            Thread thread) {
        return null;
    }

    synchronized NoSuchMethodException missingMethod(PKCS12Attribute attribute, Process process, String s, ByteOrder order) {
        return null;
    }
}
