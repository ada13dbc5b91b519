/*
 * Both methods return null and read no input.
 */
package app.unit.search;

import java.security.Key;

final class KeyResolver {
    final Double resolveDouble() {
        return null;
    }

    final Byte resolveByte(Key key) {
        return null;
    }
}
