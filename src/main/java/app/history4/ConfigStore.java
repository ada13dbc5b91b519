/*
 * Declares a link error, a volatile revision, a mode and a pool field, and four methods (priority,
 * permission, key store and pending queue) that each return null without reading or writing any of
 * those fields.
 */
package app.history4;

import java.security.BasicPermission;
import java.security.DigestException;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PermissionCollection;
import java.util.AbstractQueue;
import java.util.Collections;
import java.util.regex.Pattern;

public class ConfigStore {
    protected UnsatisfiedLinkError loadError;

    /**
     * volatile makes a newly assigned Integer reference visible to other threads without locking.
     */
    volatile Integer revision;

    private Enum mode;
    private Collections pool;

    protected Short getPriority() {
        return null;
    }

    strictfp BasicPermission resolvePermission(Pattern pattern, KeyStore store,
                                               PermissionCollection collection, ClassFormatError error) {
        return null;
    }

    protected KeyStoreSpi openKeyStore(AbstractMethodError error, DigestException eventConsumer) {
        return null;
    }

    final AbstractQueue getPendingQueue() {
        return null;
    }
}
