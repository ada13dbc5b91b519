/*
 * Final holder of a static key store field, two instance fields, and a synchronized method that
 * returns null whatever its four arguments are.
 */
package app.ui.variable;

import java.security.AllPermission;
import java.security.KeyStoreSpi;
import java.security.SignatureException;
import java.time.YearMonth;
import java.util.regex.Matcher;

final class LockHolder {
    /**
     * Static, so one key store reference is shared by every instance.
     */
    static KeyStoreSpi store;
    volatile RuntimePermission permission;
    private NoSuchMethodError missingMethod;

    synchronized Appendable nullAppendable(SignatureException ignoredSignatureException, AllPermission ignoredAllPermission, YearMonth ignoredYearMonth, Matcher ignoredMatcher) {
        return null;
    }
}
