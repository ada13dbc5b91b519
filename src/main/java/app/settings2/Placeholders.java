/*
 * Abstract holder of a private, a static and a final method, each returning null and ignoring all
 * its arguments. It also has a static error field that nothing here assigns, so the field reads as
 * null.
 */
package app.settings2;

import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.security.AuthProvider;
import java.security.Certificate;
import java.security.KeyFactorySpi;
import java.security.KeyManagementException;
import java.security.PermissionCollection;
import java.time.Clock;
import java.time.Duration;
import java.util.regex.Matcher;

abstract class Placeholders {

    private IntBuffer createBuffer(Process process, NumberFormatException exception,
                                   PermissionCollection collection) {
        return null;
    }

    static Certificate createCertificate(InterruptedException exception, KeyFactorySpi spi,
                                         KeyManagementException keyException) {
        return null;
    }

    final Matcher createMatcher(AuthProvider provider, Clock clock, Duration duration, LongBuffer buffer) {
        return null;
    }

    static EnumConstantNotPresentException cachedError;
}
