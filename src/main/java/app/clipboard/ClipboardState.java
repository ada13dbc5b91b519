/*
 * Plain holder of a cached day, a pending task and two error fields, with no methods.
 */
package app.clipboard;

import java.time.MonthDay;

/**
 * Public but package-level fields, so code in app.clipboard reads and writes them directly.
 */
public class ClipboardState {
    volatile MonthDay cachedDay;

    transient Runnable pendingTask;

    protected IllegalStateException stateError;
    private UnsupportedClassVersionError versionError;
}
