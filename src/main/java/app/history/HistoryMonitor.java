/*
 * Holds a closeable, a size limit and a volatile timeout; its single synchronized method takes
 * four security and error arguments and returns null.
 */
package app.history;

import java.nio.ShortBuffer;
import java.security.AccessControlException;
import java.security.AlgorithmConstraints;
import java.security.Identity;
import java.time.Duration;

final class HistoryMonitor {
    transient AutoCloseable closeable;
    protected Integer sizeLimit;
    volatile Duration timeout;

    synchronized ShortBuffer buildShortBuffer(AlgorithmConstraints constraints, AccessControlException accessException, ArrayStoreException storeException, Identity identity) {
        return null;
    }
}
