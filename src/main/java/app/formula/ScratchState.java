/*
 * Declares three fields and four methods with no logic; each method ignores all its arguments and
 * returns null, and no field is assigned in this class.
 */
package app.formula;

import app.dialog.RootsDialog;

import java.nio.ShortBuffer;
import java.security.AccessController;
import java.security.AllPermission;
import java.security.CryptoPrimitive;
import java.security.DomainCombiner;
import java.security.SecureRandomSpi;
import java.security.SecurityPermission;

public class ScratchState {
    /**
     * Volatile makes writes to this field visible across threads, though nothing here writes it.
     */
    volatile System system;
    /**
     * Static, so one value is shared by all instances; it stays null unless assigned outside this
     * class.
     */
    static AllPermission sharedPermission;
    protected ShortBuffer buffer;

    final Appendable createAppendable(System title, ShortBuffer buffer, SecureRandomSpi guard) {
        return null;
    }

    strictfp AccessController createAccessController(RootsDialog message) {
        return null;
    }

    public DomainCombiner getDomainCombiner() {
        return null;
    }

    /**
     * Synchronized locks the instance while the method runs, though it only returns null.
     */
    synchronized SecurityPermission createSecurityPermission(NoClassDefFoundError url,
                                                             RuntimePermission input,
                                                             CryptoPrimitive message, Error backgroundColor) {
        return null;
    }
}
