/*
 * Holds a static date-time exception, a comparable tag and a transient cast error.
 */
package app.storage;

import java.time.DateTimeException;

public class StatusHolder {
    static DateTimeException lastException;
    public Comparable tag;
    transient ClassCastException lastCause;
}
