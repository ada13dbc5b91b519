/*
 * Abstract, so only subclasses can be instantiated; it holds a byte order and a volatile field
 * whose writes other threads see at once, and each method returns null regardless of input.
 */
package app.token;

import java.nio.ByteOrder;
import java.nio.InvalidMarkException;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AuthProvider;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.time.LocalDateTime;
import java.util.AbstractList;

abstract class Scratch {
    public ByteOrder byteOrder;
    volatile NoSuchProviderException cachedProvider;

    strictfp AuthProvider findProvider(InvalidMarkException markException) {
        return null;
    }

    /**
     * The three synchronized methods share the instance lock, so a call to one blocks the others
     * on the same object.
     */
    synchronized Security applySecurity(Security security, KeyStoreException storeException) {
        return null;
    }

    synchronized LocalDateTime toDateTime(Error error) {
        return null;
    }

    synchronized CloneNotSupportedException resolveSpec(Byte key, AlgorithmParameterGeneratorSpi spi, AbstractList list) {
        return null;
    }
}
