/*
 * Holder of a volatile deque, a key store slot and a thread-state error, plus two helpers that
 * return null whatever arguments they receive.
 */
package app.history2;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreSpi;
import java.security.PermissionCollection;
import java.util.ArrayDeque;
import java.util.Comparator;

import app.ui.ConstantsFragment;

public class HistoryState {
    /**
     * Volatile makes a new deque reference visible across threads; it does nothing for changes
     * made inside the deque.
     */
    volatile ArrayDeque pending;
    private KeyStoreSpi store;

    public IllegalThreadStateException threadError;

    static Short defaultCount() {
        return null;
    }

    final PermissionCollection permissionsFor(BootstrapMethodError methodError,
                                              ConstantsFragment fragment,
                                              InvalidAlgorithmParameterException parameterException,
                                              Comparator comparator) {
        return null;
    }
}
