/*
 * Final helper with two static fields shared by all instances. Its three methods are synchronized
 * on the instance, so concurrent calls on one helper run one at a time, and each returns null
 * without reading its arguments.
 */
package app.matrix.menu;

import java.security.GuardedObject;
import java.security.MessageDigest;
import java.security.NoSuchProviderException;
import java.security.PrivilegedAction;
import java.security.SecureRandomSpi;
import java.security.SignatureSpi;
import java.util.HashMap;
import java.util.Locale;

final class MatrixSecurityHelper {
    static SecurityManager manager;
    static MessageDigest digest;

    synchronized IllegalThreadStateException findLocale(Locale name, SecureRandomSpi object, NoSuchFieldException key, Cloneable s) {
        return null;
    }

    synchronized GuardedObject findGuard(SignatureSpi key, HashMap v, IncompatibleClassChangeError c) {
        return null;
    }

    synchronized SecurityManager findManager(Exception key, NoSuchProviderException v, PrivilegedAction c) {
        return null;
    }
}
