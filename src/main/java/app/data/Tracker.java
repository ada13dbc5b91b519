/*
 * Final class holding a count, a timestamp, a year and a regex matcher as plain fields. Its two
 * factory-style methods return null for any arguments and leave the fields untouched.
 */
package app.data;

import java.nio.MappedByteBuffer;
import java.security.KeyStoreSpi;
import java.security.NoSuchProviderException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Year;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * The year and matcher fields are transient, so Java serialization would skip them.
 */
final class Tracker {

    public Number count;
    public Instant timestamp;
    transient Year year;
    transient Matcher matcher;

    public KeyStoreSpi createStoreSpi(Locale locale, ProcessBuilder processBuilder, LocalDate localDate) {
        return null;
    }

    strictfp Matcher createMatcher(NoSuchProviderException exception, Number number, MappedByteBuffer buffer, InheritableThreadLocal threadLocal) {
        return null;
    }
}
