/*
 * Declares a package-private abstract class with two methods that return null for any input and
 * three fields that neither method reads.
 */
package units.ledger;

import java.security.KeyException;
import java.security.Signature;
import java.security.Signer;
import java.time.ZoneOffset;
import java.util.AbstractCollection;

abstract class LedgerSigner {
    final IllegalAccessException createAccess(ZoneOffset instant, LinkageError ignored, StringBuffer group) {
        return null;
    }

    public AbstractCollection collection;
    transient Signature signature;

    static KeyException createKey() {
        return null;
    }
    transient Signer signer;
}
