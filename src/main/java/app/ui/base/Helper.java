/*
 * Abstract class with a static Long, three throwable-typed fields and three methods. Each method
 * returns null without touching any field.
 */
package app.ui.base;

import java.nio.LongBuffer;
import java.security.Key;

abstract class Helper {
    static Long cachedLong;
    protected Error error;
    private ClassNotFoundException notFound;
    public UnsatisfiedLinkError linkError;

    static Integer defaultInteger() {
        return null;
    }

    static LongBuffer createLongBuffer(ArithmeticException exception) {
        return null;
    }

    private Key createKey() {
        return null;
    }
}
