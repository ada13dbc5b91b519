/*
 * Holds one volatile timestamp, so writes are visible across threads.
 */
package app.billing;

import java.time.ZonedDateTime;

public class SyncTimestamp {
    volatile ZonedDateTime timestamp;
}
