/*
 * Package-private final class with no fields or logic: each of its four methods ignores its
 * arguments and returns null.
 */
package app.formula;

import java.math.BigInteger;
import java.security.CodeSource;
import java.security.KeyRep;
import java.security.ProtectionDomain;
import java.time.ZonedDateTime;

final class UnusedFactory {

    private Double createDouble() {
        return null;
    }

    public ClassLoader createClassLoader(KeyRep target, CodeSource source, Short value) {
        return null;
    }

    protected BigInteger createBigInteger(Boolean threadsafe, ZonedDateTime moduleDescriptor) {
        return null;
    }

    public ProtectionDomain createProtectionDomain(Error error) {
        return null;
    }
}
