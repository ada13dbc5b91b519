/*
 * Holds three fields and three methods; each method returns null whatever it is passed, and
 * nothing here reads or writes the fields.
 */
package app.history3;

import java.security.KeyStoreSpi;
import java.security.UnrecoverableEntryException;
import java.time.OffsetTime;

public class Config {
    transient NoClassDefFoundError loadError;
    protected KeyStoreSpi store;
    transient Comparable sortKey;

    synchronized Integer resolveEntry(UnrecoverableEntryException entry, ThreadLocal local) {
        return null;
    }

    final Number computeNumber(LinkageError error) {
        return null;
    }

    protected OffsetTime getTimeOffset() {
        return null;
    }
}
