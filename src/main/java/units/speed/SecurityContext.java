/*
 * Public holder of an access control context, two index exception fields and a SecurityManager,
 * plus three methods that return null: an instance dateFor and two static helpers that need no
 * instance. No method reads or writes the fields.
 */
package units.speed;

import java.security.AccessControlContext;
import java.security.CodeSource;
import java.security.ProviderException;
import java.security.Signer;
import java.time.LocalDateTime;
import java.time.LocalTime;

public class SecurityContext  {

    private AccessControlContext context;

    protected ArrayIndexOutOfBoundsException indexError;

    public StringIndexOutOfBoundsException offset;

    public SecurityManager manager;

    protected Double dateFor(LocalDateTime year, Void waitForReady, Signer lhs, ProviderException onBlockingStart) {
        return null;
    }

    static Error resolveTime(IllegalStateException lhs, LocalTime localDateTime, CodeSource name, Long eventType) {
        return null;
    }

    static Object signerOf(Void lhs, Signer release, IncompatibleClassChangeError isLocked) {
        return null;
    }
}
