/*
 * A final package-private class keeping a transient SignedObject; resolve ignores its four
 * arguments and returns null without reading that field.
 */
package units.convert;

import java.security.AccessControlException;
import java.security.SignedObject;

final class SignedHolder {
    transient SignedObject signed;

    strictfp Comparable resolve(ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException, IllegalThreadStateException illegalThreadStateException, Byte b, AccessControlException accessControlException) {
        return null;
    }
}
