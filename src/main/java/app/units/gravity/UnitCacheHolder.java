/*
 * Groups an exception field, two transient error fields and a static text buffer, with a
 * synchronized getMap that returns null.
 */
package app.units.gravity;

import java.util.AbstractMap;

public class UnitCacheHolder {
    protected Exception buffer;

    transient ClassFormatError format;
    transient InstantiationException instance;

    static StringBuffer textBuffer;

    synchronized AbstractMap getMap() {
        return null;
    }
}
