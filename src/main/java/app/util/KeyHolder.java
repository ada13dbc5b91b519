/*
 * Abstract package-private class whose static getPublicKey returns null.
 */
package app.util;

import java.security.PublicKey;

abstract class KeyHolder {

    static PublicKey getPublicKey() {
        return null;
    }
}
