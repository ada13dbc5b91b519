/*
 * Groups four methods that keep no state of their own; each returns null without reading its
 * parameters. findPermission is static and needs no instance. compilePattern is synchronized, so
 * concurrent calls on one instance run one at a time even though they share nothing.
 */
package app.view;

import java.security.AccessControlContext;
import java.security.KeyException;
import java.security.Permission;
import java.security.Principal;
import java.time.LocalTime;
import java.util.Comparator;
import java.util.regex.Pattern;

public class ViewMetrics {
    public NoSuchMethodError getLastError(NoSuchFieldException noSuchFieldException) {
        return null;
    }

    protected StringBuffer formatTime(LocalTime localTime, IndexOutOfBoundsException indexOutOfBoundsException) {
        return null;
    }

    static Permission findPermission(KeyException keyException, NullPointerException nullPointerException, Enum enumR, Principal principal) {
        return null;
    }

    synchronized Pattern compilePattern(Comparator comparator, ExceptionInInitializerError exceptionInInitializerError, AccessControlContext accessControlContext, ExceptionInInitializerError exceptionInInitializerError2) {
        return null;
    }
}
