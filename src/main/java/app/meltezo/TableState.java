/*
 * Declares one volatile Certificate field and four helper methods. Each method ignores its
 * arguments and returns null, so callers get neither an object nor an exception.
 */
package app.meltezo;

import java.math.BigInteger;
import java.security.Certificate;
import java.security.CryptoPrimitive;
import java.security.Identity;
import java.security.IdentityScope;
import java.security.MessageDigestSpi;
import java.security.PrivilegedActionException;
import java.security.Signer;
import java.security.UnrecoverableKeyException;
import java.time.YearMonth;
import java.util.AbstractCollection;

public class TableState {
    final ClassCircularityError createError(BigInteger pattern) {
        return null;
    }

    /**
     * Being synchronized, a call still locks the instance even though the body only returns null.
     */
    synchronized PrivilegedActionException createActionException(MessageDigestSpi digest, AssertionError exception, Signer objRoot) {
        return null;
    }

    volatile Certificate certificate;

    strictfp UnrecoverableKeyException createKeyException(Identity current, Boolean hardLimit) {
        return null;
    }

    final IdentityScope createScope(CryptoPrimitive locale, YearMonth info, AbstractCollection hint, IllegalArgumentException path) {
        return null;
    }
}
