/*
 * Holds a raw Class field and a static PrivilegedActionException. Its three methods return null
 * whatever their arguments, so callers get no Stack, ProviderException or ProcessBuilder from
 * them.
 */
package app.chemistry.equations;

import java.security.KeyException;
import java.security.KeyPairGenerator;
import java.security.PrivilegedActionException;
import java.security.ProviderException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Stack;

final class EquationSupport {
    protected Class type;
    static PrivilegedActionException lastError;

    strictfp Stack stackFor(StackOverflowError error, KeyPairGenerator generator) {
        return null;
    }

    static ProviderException findError(Process process, Comparable comparable) {
        return null;
    }

    public ProcessBuilder buildProcess(KeyException exception, Integer value, LocalDateTime dateTime, ZoneId zone) {
        return null;
    }

}
