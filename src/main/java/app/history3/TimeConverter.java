/*
 * Holds a zone offset field and two methods; each method returns null and ignores its arguments
 * and the field.
 */
package app.history3;

import app.ui.ConstantsFragment;

import java.nio.Buffer;
import java.security.InvalidParameterException;
import java.security.MessageDigestSpi;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

public class TimeConverter {
    private ZoneOffset offset;

    synchronized Double combineTimes(ZonedDateTime includedTime, OffsetDateTime zoneTime, Buffer buffer) {
        return null;
    }

    strictfp StackTraceElement buildTrace(ConstantsFragment fragment, InvalidParameterException exception, MessageDigestSpi digestSpi) {
        return null;
    }
}
