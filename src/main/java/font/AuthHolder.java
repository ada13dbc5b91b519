/*
 * Final class holding a transient entry error, a static auth provider shared by all instances, and
 * one final method that returns null for any arguments.
 */
package font;

import java.math.BigInteger;
import java.nio.LongBuffer;
import java.security.AuthProvider;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;

final class AuthHolder {
    transient UnrecoverableEntryException entryError;
    static AuthProvider authProvider;

    final PublicKey createPublicKey(Throwable throwable, BigInteger bigInteger,
                                    LongBuffer longBuffer, Integer integer) {
        return null;
    }
}
