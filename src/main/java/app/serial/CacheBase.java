/*
 * Abstract base holding two volatile cache fields and two accessors that return null.
 */
package app.serial;

import java.security.KeyRep;

abstract class CacheBase {
    volatile Float cachedValue;
    volatile NoClassDefFoundError cachedError;

    synchronized Thread nullThread() {
        return null;
    }

    public KeyRep nullKey() {
        return null;
    }
}
