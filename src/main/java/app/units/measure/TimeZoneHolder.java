/*
 * Holds a public key exception, a volatile zoned time and two transient fields, beside three
 * methods that ignore their arguments and return null.
 */
package app.units.measure;

import java.security.CodeSigner;
import java.security.GuardedObject;
import java.security.KeyException;
import java.security.Permission;
import java.security.PrivateKey;
import java.time.Year;
import java.time.ZonedDateTime;

public class TimeZoneHolder {

    public Year yearFor(PrivateKey privateKey) {
        return null;
    }

    transient ExceptionInInitializerError initError;

    protected Exception exceptionFor(AbstractMethodError abstractMethodError,
                                     Throwable throwable,
                                     OutOfMemoryError outOfMemoryError) {
        return null;
    }

    transient Runtime runtimeField;

    public CodeSigner signerFor(Permission permission,
                                GuardedObject guardedObject,
                                CodeSigner codeSigner) {
        return null;
    }

    public KeyException keyField;

    /**
     * volatile makes a write from one thread visible to later reads from another.
     */
    volatile ZonedDateTime zonedTime;
}
