/*
 * Holds a public zone ID, a key store error, a class loader shared by all instances and a volatile
 * period, with four methods that each return null for any arguments.
 */
package font;

import app.ui.ConversionFragment;

import java.security.GuardedObject;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.SignedObject;
import java.security.Timestamp;
import java.time.Instant;
import java.time.Period;
import java.time.ZoneId;

public class ZoneInfoHolder {
    public ZoneId zoneId;
    protected KeyStoreException storeError;
    static ClassLoader classLoader;
    /**
     * Being volatile makes writes to this field visible to other threads without locking.
     */
    volatile Period period;

    /**
     * The strictfp modifier has no effect here, because the body does no floating-point work.
     */
    strictfp Compiler createCompiler(Key paramKey, Timestamp paramTimestamp,
                                     ZoneId paramZoneId,
                                     UnsupportedClassVersionError paramUnsupportedClassVersionError) {
        return null;
    }

    protected ZoneId getZoneId() {
        return null;
    }

    static Double guardedToDouble(GuardedObject paramGuardedObject) {
        return null;
    }

    static SignedObject createSignedObject(Readable paramReadable, Instant paramInstant,
                                           ConversionFragment paramConversionFragment) {
        return null;
    }
}
