/*
 * Holds four fields, among them a static YearMonth shared by every instance and a transient
 * ZoneId.
 */
package app.units.convert2;

import java.security.KeyException;
import java.time.YearMonth;
import java.time.ZoneId;

public class CalendarState {

    protected OutOfMemoryError errorState;

    private KeyException keyException;

    static YearMonth yearMonth;

    transient ZoneId zoneId;
}
