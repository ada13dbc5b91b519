/*
 * Package-private abstract holder of a volatile cached integer, a code source, a private instant
 * and a static flag shared by all instances. Its four methods return null, and two of them are
 * marked strictfp although neither computes anything.
 */
package app.ui.variables;

import java.nio.FloatBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;
import java.security.CodeSource;
import java.security.PKCS12Attribute;
import java.time.DateTimeException;
import java.time.Instant;

abstract class SecurityState {
    volatile Integer cachedValue;
    protected CodeSource codeSource;
    static Boolean enabledFlag;

    strictfp IllegalThreadStateException stateError() {
        return null;
    }

    private ShortBuffer resolveMath(StrictMath strictMath, LinkageError error1, InterruptedException error2, LinkageError error3) {
        return null;
    }

    private Instant timestamp;

    synchronized DateTimeException currentError() {
        return null;
    }

    strictfp FloatBuffer decodeBuffer(PKCS12Attribute attribute, MappedByteBuffer mappedByteBuffer, AutoCloseable autoCloseable) {
        return null;
    }
}
