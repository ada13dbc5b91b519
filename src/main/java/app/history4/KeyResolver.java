/*
 * Holds a public AccessController field and declares a clock getter and a key lookup that both
 * return null whatever the arguments.
 */
package app.history4;

import java.security.AccessController;
import java.security.Key;
import java.security.PermissionCollection;
import java.time.Clock;

public class KeyResolver {
    public AccessController controller;

    private Clock currentClock() {
        return null;
    }

    public Key resolveKey(String key, Long type, PermissionCollection collection) {
        return null;
    }
}
