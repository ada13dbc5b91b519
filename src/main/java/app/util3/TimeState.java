/*
 * Holder of a volatile clock and a byte order, with a synchronized check method that ignores its
 * arguments and returns null.
 */
package app.util3;

import java.nio.ByteOrder;
import java.nio.InvalidMarkException;
import java.security.CodeSigner;
import java.time.Clock;
import java.time.ZonedDateTime;

public class TimeState {
    volatile Clock clock;

    synchronized InvalidMarkException checkTime(CodeSigner codeSigner, Cloneable aClone, ZonedDateTime zonedDateTime) {
        return null;
    }

    protected ByteOrder byteOrder;
}
