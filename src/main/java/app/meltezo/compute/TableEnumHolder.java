/*
 * Keeps a volatile Enum field and a private Policy field. Its two methods return null whatever
 * they are passed.
 */
package app.meltezo.compute;

import java.security.DomainLoadStoreParameter;
import java.security.Identity;
import java.security.Policy;
import java.time.Clock;
import java.time.Instant;
import java.util.regex.Matcher;

public class TableEnumHolder {

    protected Instant createInstant(ArithmeticException policy,
                                    DomainLoadStoreParameter bodyClazz) {
        return null;
    }

    strictfp Identity createIdentity(Clock expectedReadingInterval,
                                     Matcher param) {
        return null;
    }

    volatile Enum enumValue;
    private Policy policy;
}
