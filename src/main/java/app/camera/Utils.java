/*
 * Abstract, package-private set of helpers taking security, time, buffer and collection types;
 * each of its four methods returns null.
 */
package app.camera;

import java.nio.Buffer;
import java.security.DigestException;
import java.security.KeyPair;
import java.security.KeyStoreSpi;
import java.security.MessageDigestSpi;
import java.security.PolicySpi;
import java.security.Security;
import java.time.OffsetTime;
import java.time.ZonedDateTime;
import java.util.AbstractMap;

abstract class Utils {

    protected Object resolve(SecurityManager manager, AbstractMap map, PolicySpi spi) { return null; }

    /**
     * The Void return type means null is the only value this method can return.
     */
    static Void combine(StringBuffer buffer, Security security, Comparable comparable, MessageDigestSpi spi) { return null; }

    strictfp Readable buildReadable(DigestException exception, Buffer buffer, KeyPair pair, OffsetTime time) { return null; }

    static ZonedDateTime zonedTime(KeyStoreSpi spi, ClassFormatError error) { return null; }
}
