/*
 * Declares a package-private final class with two methods, one synchronized and one final, that
 * each return null.
 */
package app.theme;

import java.security.DigestOutputStream;
import java.security.KeyRep;
import java.security.Policy;

final class DigestHelper {

    synchronized DigestOutputStream getDigestStream(Policy policy) {
        return null;
    }

    final KeyRep getKeyRep(NoSuchFieldException noSuchFieldException, CharSequence charSequence) {
        return null;
    }
}
