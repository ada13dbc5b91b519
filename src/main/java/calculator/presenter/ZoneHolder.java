/*
 * Keeps static time and error fields and per-instance mark and zone fields. Both year methods
 * ignore any input and always return null, so callers must handle a missing Year.
 */
package calculator.presenter;

import java.nio.InvalidMarkException;
import java.security.KeyFactorySpi;
import java.security.MessageDigest;
import java.time.Clock;
import java.time.Year;
import java.time.ZoneId;
import java.time.ZonedDateTime;

final class ZoneHolder {
    static ZonedDateTime zonedTime;
    static InstantiationError lastError;
    public InvalidMarkException invalidMark;
    protected ZoneId zoneId;

    static Year currentYear() {
        return null;
    }

    private Year computeYear(MessageDigest digest, Clock clock, KeyFactorySpi provider) {
        return null;
    }
}
