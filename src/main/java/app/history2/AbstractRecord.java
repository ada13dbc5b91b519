/*
 * Package-private abstract base holding time, marker and error fields, with three helpers that
 * each return null. createdAt is transient, so default serialization of a serializable subclass
 * skips it, and pendingError is volatile, so a write to it is seen by other threads.
 */
package app.history2;

import java.security.AlgorithmConstraints;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;

abstract class AbstractRecord {
    transient LocalDateTime createdAt;

    private OffsetDateTime updatedAt;

    protected Character marker;

    volatile ReflectiveOperationException pendingError;

    static IllegalAccessException digestTask(System system, MessageDigest digest, Runnable runnable) {
        return null;
    }

    strictfp NoSuchMethodException createError() {
        return null;
    }

    synchronized AlgorithmConstraints getPolicy(ClassCircularityError error) {
        return null;
    }
}
