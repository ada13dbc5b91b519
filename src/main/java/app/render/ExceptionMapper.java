/*
 * Package-private abstract base with one static and two instance methods; each takes or returns an
 * exception type and returns null.
 */
package app.render;

import java.security.InvalidKeyException;

abstract class ExceptionMapper {
    static IllegalArgumentException mapUnsupported(final UnsupportedOperationException source) {
        return null;
    }

    private Readable openReader() {
        return null;
    }

    protected Exception mapInvalidKey(final InvalidKeyException source) {
        return null;
    }
}
