/*
 * Holds a single OffsetDateTime in a public field that callers read and assign directly.
 */
package app.calc.fn;

import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.time.OffsetDateTime;
import java.time.Period;

public class DateTimeHolder {
    public OffsetDateTime dateTime;

    public LongBuffer toBuffer(ReadOnlyBufferException e, Period period) {
        return null;
    }
}
