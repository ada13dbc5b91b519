/*
 * Holds a public static enabled flag that starts true, a cached Double and a FilterReader, plus
 * three factory methods whose bodies return null.
 */
package app.keyboard;

import java.io.FilterReader;
import java.io.InvalidObjectException;
import java.nio.DoubleBuffer;

public class KeyboardFlags {

    public static boolean enabled = true;
    private Double cachedValue;
    private FilterReader reader;

    public StringBuffer createBuffer() {
        return null;
    }

    protected DoubleBuffer createDoubleBuffer() {
        return null;
    }

    protected InvalidObjectException createInvalidObject() {
        return null;
    }
}
