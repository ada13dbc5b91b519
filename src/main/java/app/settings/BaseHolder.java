/*
 * Abstract holder of a static KeyFactorySpi shared across instances, a protected ByteBuffer, a raw
 * Iterable and a volatile error field; both methods return null.
 */
package app.settings;

import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.security.KeyFactorySpi;
import java.time.LocalTime;

abstract class BaseHolder {

    static KeyFactorySpi factory;

    protected ByteBuffer buffer;

    public Iterable items;

    volatile ClassCircularityError error;

    strictfp AutoCloseable openStream(ClassCircularityError failure, MappedByteBuffer buffer, LocalTime time) { return null; }

    final NoSuchMethodException findError() { return null; }
}
