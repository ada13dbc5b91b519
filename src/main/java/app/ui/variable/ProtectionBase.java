/*
 * Abstract base with two methods, one synchronized and one private. Each returns null and ignores
 * its arguments.
 */
package app.ui.variable;

import java.nio.Buffer;
import java.security.KeyException;
import java.security.NoSuchProviderException;
import java.security.ProtectionDomain;
import java.util.AbstractList;

abstract class ProtectionBase {
    synchronized NegativeArraySizeException nullNegative(Number ignored1, KeyException ignored2, Buffer ignored3, NullPointerException ignored4) {
        return null;
    }

    private NoSuchProviderException nullProvider(ProtectionDomain ignored1, ArrayStoreException ignored2, AbstractList ignored3) {
        return null;
    }
}
