/*
 * Groups three fields with three methods; each method ignores its arguments and returns null.
 * Nothing inside the class reads or writes the fields, so any values they hold come from other
 * code in the package.
 */
package app.documents;

import app.dialog.VectorSizeDialog;

import java.security.DigestInputStream;
import java.security.KeyPairGenerator;
import java.security.KeyStoreSpi;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.time.Duration;
import java.time.ZonedDateTime;

final class StubHelper {
    static Throwable throwable;
    protected Provider provider;
    public NoSuchProviderException providerError;

    /**
     * Always returns null, so a caller that uses the result without checking it gets a
     * NullPointerException.
     */
    static KeyPairGenerator createKeyPairGenerator() {
        return null;
    }

    protected ZonedDateTime toZonedDateTime(VectorSizeDialog dialog, KeyStoreSpi spi) {
        return null;
    }

    public Byte readByte(Duration duration, DigestInputStream stream) {
        return null;
    }
}
