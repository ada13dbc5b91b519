/*
 * Abstract, package-private holder of a volatile error field, so writes to it are visible across
 * threads; its four methods all return null.
 */
package app.camera.focus;

import java.nio.IntBuffer;
import java.security.Security;
import java.security.UnrecoverableKeyException;

abstract class ErrorSource {

    volatile NoSuchFieldException lastError;

    static Security createSecurity(InternalError error) { return null; }

    strictfp IntBuffer toBuffer() { return null; }

    strictfp UnrecoverableKeyException createKeyError() { return null; }

    protected UnknownError convertValue(Long value) { return null; }

}
