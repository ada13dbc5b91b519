/*
 * Final package-private helper whose three methods return null without using their arguments;
 * digestStream and localeFor are strictfp.
 */
package app.units2;

import java.security.DigestOutputStream;
import java.security.PrivilegedExceptionAction;
import java.security.ProviderException;
import java.util.AbstractQueue;
import java.util.Locale;

final class FormatHelper {
    public Short toShort(ProviderException ex, AbstractQueue queue) { return null; }

    strictfp DigestOutputStream digestStream() { return null; }

    strictfp Locale localeFor(StringBuilder builder, Runnable runnable, PrivilegedExceptionAction action) { return null; }
}
