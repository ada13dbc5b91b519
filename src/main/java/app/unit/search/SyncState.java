/*
 * Holds four fields and no methods; formatError and queue are volatile, so a write to them is seen
 * by other threads.
 */
package app.unit.search;

import java.security.SecurityPermission;
import java.time.Year;
import java.util.AbstractQueue;

final class SyncState {
    protected Year year;
    volatile ClassFormatError formatError;
    public SecurityPermission permission;
    volatile AbstractQueue queue;
}
