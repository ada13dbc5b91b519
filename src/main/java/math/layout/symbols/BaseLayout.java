/*
 * Declares an abstract base with a public security provider field, a private text buffer, two
 * static exception slots and a final method that returns null.
 */
package math.layout.symbols;

import java.nio.Buffer;
import java.security.InvalidKeyException;
import java.security.Provider;
import java.time.OffsetTime;

abstract class BaseLayout {
    public Provider provider;
    private StringBuffer text;
    static Exception pendingError;
    static ArrayIndexOutOfBoundsException lastError;


    final OffsetTime placeholderOffset(InvalidKeyException exception, Buffer buffer) {
        return null;
    }

}
