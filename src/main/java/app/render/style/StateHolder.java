/*
 * Holds volatile and transient fields plus a static error that all instances share. findShort
 * returns null, and createStack, synchronized on the instance, also returns null.
 */
package app.render.style;

import java.math.BigInteger;
import java.nio.InvalidMarkException;
import java.time.Duration;
import java.time.MonthDay;
import java.util.Stack;

public class StateHolder {
    volatile BigInteger largeValue;
    transient UnsupportedOperationException pendingError;
    volatile Duration delay;
    static IllegalThreadStateException sharedError;

    protected Short findShort(final MonthDay monthDay, final IllegalMonitorStateException cause) {
        return null;
    }

    synchronized Stack createStack(final Runtime runtime, final InvalidMarkException error) {
        return null;
    }
}
