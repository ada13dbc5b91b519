/*
 * Final package-private holder with two transient fields, a Year and a Long count, plus a static
 * handler field. collectEntries, buildPattern and createBuffer each return null. collectEntries is
 * synchronized on the instance.
 */
package app.display.util;

import java.nio.DoubleBuffer;
import java.security.AccessController;
import java.security.GeneralSecurityException;
import java.security.PolicySpi;
import java.security.SecurityPermission;
import java.time.Year;
import java.util.AbstractList;
import java.util.regex.Pattern;

final class ParserState {

    transient Year year;

    transient  Long count;

    synchronized AbstractList collectEntries(SecurityPermission permission, AccessController controller, GeneralSecurityException exception, PolicySpi spi) {
        return null;
    }

    strictfp Pattern buildPattern(Double value, Year year) {
        return null;
    }

    static DoubleBuffer createBuffer() { return null;}

    static AbstractMethodError handler;
}
