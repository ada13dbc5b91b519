/*
 * Public holder of a linkage error, a date-time value and a public security exception, with a
 * static year lookup that returns null.
 */
package app.model3;

import java.time.DayOfWeek;
import java.time.OffsetDateTime;
import java.time.Year;

public class DateHelper {
    private LinkageError linkageError;

    private OffsetDateTime dateTime;

    public SecurityException securityError;

    static Year resolveYear(InstantiationError instantiationError, Appendable appendable, DayOfWeek dayOfWeek, ClassCircularityError error1) {
        return null;
    }
}
