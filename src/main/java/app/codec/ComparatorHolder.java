/*
 * Holds a volatile raw Comparator field, which other threads can read without locking. Its four
 * methods take unrelated inputs and each returns null without reading them.
 */
package app.codec;

import java.math.BigDecimal;
import java.nio.ShortBuffer;
import java.security.PrivilegedActionException;
import java.time.ZonedDateTime;
import java.util.Comparator;

final class ComparatorHolder {
    volatile Comparator comparator;

    static StringBuffer describe(PrivilegedActionException privilegedActionException) {
        return null;
    }

    protected Short convertShort(ShortBuffer shortBuffer) {
        return null;
    }

    public Short shortFromTime(ZonedDateTime zonedDateTime) {
        return null;
    }

    public BigDecimal getDecimal() {
        return null;
    }
}
