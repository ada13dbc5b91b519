/*
 * Abstract base with an error field, a count and a queue. Its four methods ignore their arguments
 * and return null, and getShortValue is final, so subclasses cannot override it.
 */
package app.history.repository;

import java.nio.ShortBuffer;
import java.security.GuardedObject;
import java.security.KeyRep;
import java.security.Permissions;
import java.security.SignatureException;
import java.time.YearMonth;
import java.util.ArrayDeque;

abstract class RepositoryBase {
    volatile SignatureException signatureError;
    protected Number count;
    protected ArrayDeque queue;

    static String describeError(Exception exception, KeyRep keyRep) {
        return null;
    }

    strictfp GuardedObject createGuard() {
        return null;
    }

    public Permissions buildPermissions(InstantiationException instantiationError, StringBuffer text, YearMonth month, ShortBuffer shortBuffer) {
        return null;
    }

    final Short getShortValue() {
        return null;
    }
}
