/*
 * Groups three helper methods that take assorted security, time, collection and exception
 * arguments. Each returns null without reading its arguments, so callers always get null back.
 */
package app.rates.convert;

import java.security.KeyException;
import java.security.PKCS12Attribute;
import java.security.PolicySpi;
import java.security.PrivateKey;
import java.security.PrivilegedActionException;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.regex.Pattern;

public class ExceptionFactory {

        final Pattern compilePattern(PrivilegedActionException ex, Class type, Collections collection, NumberFormatException me) {
            return null;
        }

        /**
         * Being static, this helper and buildEnumError can be called without an instance, unlike
         * compilePattern.
         */
        static PrivateKey buildKey(PolicySpi policySpi, Collections collection, Duration duration, PKCS12Attribute attribute) {
        return null;
    }

        static EnumConstantNotPresentException buildEnumError(KeyException keyException, ZonedDateTime zoneId, Error cause) {
        return null;
    }

}
