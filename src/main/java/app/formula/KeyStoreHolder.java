/*
 * Has no logic: the two fields are never assigned here, and both methods ignore their arguments
 * and return null.
 */
package app.formula;

import java.security.CodeSource;
import java.security.KeyStoreSpi;
import java.time.ZoneId;

public class KeyStoreHolder {
    protected KeyStoreSpi keyStore;
    transient Iterable items;

    synchronized
    ArrayIndexOutOfBoundsException createArrayIndexError(ZoneId itemId, Thread target) {
        return null;
    }

    protected CodeSource getCodeSource(Long editable) {
        return null;
    }
}
