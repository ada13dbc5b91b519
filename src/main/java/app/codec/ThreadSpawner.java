/*
 * Holds a transient KeyFactory, a locale, a security manager and a runtime, and neither method
 * reads them. startThread is synchronized on the instance, and both it and getCombiner return
 * null.
 */
package app.codec;

import app.math.matrix.Row;

import java.nio.DoubleBuffer;
import java.security.DomainCombiner;
import java.security.KeyFactory;
import java.time.ZonedDateTime;
import java.util.Locale;

final class ThreadSpawner {
    transient KeyFactory factory;
    private Locale locale;
    protected SecurityManager securityManager;
    public Runtime runtime;

    synchronized Row startThread(ThreadGroup threadGroup, ZonedDateTime zonedDateTime, Runnable runnable, Integer rowIndex) {
        return null;
    }

    final DomainCombiner getCombiner(DoubleBuffer doubleBuffer, System system) {
        return null;
    }
}
