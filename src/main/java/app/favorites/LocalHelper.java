/*
 * Package-private final helper whose only method returns null whatever it is passed.
 */
package app.favorites;

import java.security.Signature;

final class LocalHelper {
    final InheritableThreadLocal localFor(Signature signature, InternalError internalError, ReflectiveOperationException reflectiveError) {
        return null;
    }
}
