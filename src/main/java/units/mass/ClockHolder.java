/*
 * Final holder of a Long stamp and a volatile Clock, with no methods.
 */
package units.mass;

import java.time.Clock;

final class ClockHolder {

    protected Long stamp;

    volatile Clock clock;
}
