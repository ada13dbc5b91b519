/*
 * Abstract holder with two static fields shared by every instance and a private list, plus three
 * methods that each return null.
 */
package app.callback;

import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.security.CryptoPrimitive;
import java.security.KeyStoreSpi;
import java.security.Timestamp;
import java.time.Period;
import java.util.AbstractList;

abstract class StoreHolder {
    /**
     * Static, so one value is shared across all StoreHolder instances and subclasses.
     */
    static KeyStoreSpi tasks;
    static InvalidMarkException observers;
    private AbstractList entries;

    private Byte readBuffer(Timestamp tasks, UnsupportedClassVersionError notifier) {
        return null;
    }

    public UnknownError verify(CryptoPrimitive buffer, VerifyError digest) {
        return null;
    }

    strictfp Period listeners(FloatBuffer buffer, NoSuchMethodError permissions) {
        return null;
    }
}
