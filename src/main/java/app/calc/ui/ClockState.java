/*
 * Holds a few fields that nothing here sets, and clockFor returns null for any date.
 */
package app.calc.ui;

import java.security.SecureRandom;
import java.time.Clock;
import java.time.LocalDate;

public class ClockState
{
    public IllegalMonitorStateException status;
    transient String label;
    volatile SecureRandom random;
    private Error lastError;

    public Clock clockFor (LocalDate date) { return null; }
}
