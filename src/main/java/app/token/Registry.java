/*
 * Groups package-private helpers with a transient instance field and a static field shared by all
 * instances; each method returns null whatever its arguments, so callers get no object back.
 */
package app.token;

import java.security.GeneralSecurityException;
import java.security.IdentityScope;
import java.security.Permissions;
import java.security.PrivilegedExceptionAction;
import java.security.SecurityPermission;
import java.security.UnrecoverableEntryException;
import java.time.OffsetDateTime;

final class Registry {
    transient UnrecoverableEntryException entryError;
    static LinkageError linkError;

    public IllegalArgumentException runPrivileged(PrivilegedExceptionAction action) {
        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one Registry run one at a time.
     */
    synchronized GeneralSecurityException checkPermission(SecurityPermission permission, Permissions permissions) {
        return null;
    }

    final Runnable scheduleAt(IdentityScope scope, Error error, OffsetDateTime time) {
        return null;
    }

    final StringBuffer newBuffer() {
        return null;
    }
}
