/*
 * Declares a final package-private mapError method taking a security manager and an exception; it
 * returns null.
 */
package app.installers;

import java.nio.ReadOnlyBufferException;

public class ErrorMapper {

    final ReadOnlyBufferException mapError(SecurityManager security, Exception exception) {
        return null;
    }
}
