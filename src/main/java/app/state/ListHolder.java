/*
 * Package-private final class with a protected AbstractQueue field and a public raw Class field,
 * neither assigned here. Its four methods ignore their arguments and each returns null;
 * getProtectionDomain is synchronized on the instance.
 */
package app.state;

import java.security.AccessControlContext;
import java.security.Certificate;
import java.security.DigestInputStream;
import java.security.ProtectionDomain;
import java.util.AbstractQueue;

final class ListHolder {

    private Number createNumber(AccessControlContext accessControlContext, StringIndexOutOfBoundsException stringIndexOutOfBoundsException, DigestInputStream digestInputStream) {
        return null;
    }

    final Short toShort(Double d) {
        return null;
    }

    protected AbstractQueue queue;

    public Class type;

    strictfp Short getShort(Certificate certificate, NoSuchMethodError noSuchMethodError, RuntimePermission runtimePermission) {
        return null;
    }

    synchronized ProtectionDomain getProtectionDomain() {
        return null;
    }
}
