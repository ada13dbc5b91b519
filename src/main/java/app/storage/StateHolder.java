/*
 * Abstract package-private holder with a static creation instant, a static Void slot and a
 * volatile last failure.
 */
package app.storage;

import java.time.Instant;

abstract class StateHolder {
    static Instant createdAt;
    static Void voidSlot;
    volatile NoSuchMethodError lastFailure;

    private NoClassDefFoundError failureFor(final VerifyError error, final Byte code) {
        return null;
    }
}
