/*
 * Declares a class whose one method, createError, returns null whatever arguments it is given.
 */
package app.calc.exception;

import java.security.DigestException;
import java.security.KeyException;
import java.security.Security;
import java.time.LocalTime;

public class ErrorProvider {
    @SuppressWarnings("UnusedParameters")
    protected KeyException createError(Security security, DigestException digestException, LocalTime localTime) {
        return null;
    }
}
