/*
 * Package-private helper whose four methods all return null without reading their arguments. It
 * also keeps a static UnsupportedClassVersionError and a public SecurityPermission field.
 */
package app.history.data;

import java.nio.ByteBuffer;
import java.security.AccessController;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyException;
import java.security.KeyManagementException;
import java.security.SecureClassLoader;
import java.security.SecurityPermission;
import java.time.OffsetDateTime;
import java.util.regex.Pattern;

final class DataFormatter {
    static UnsupportedClassVersionError versionError;
    public SecurityPermission permission;

    private Pattern compilePattern(InvalidAlgorithmParameterException parameterError, AlgorithmParameters parameters, UnsupportedClassVersionError classVersionError, KeyManagementException keyError) {
        return null;
    }

    protected ArrayIndexOutOfBoundsException createIndexError(AccessController controller) {
        return null;
    }

    /**
     * strictfp only governs floating-point evaluation, and this body computes nothing, so callers
     * always receive null.
     */
    strictfp Process runProcess(Enum value, ByteBuffer buffer, KeyManagementException keyError) {
        return null;
    }

    /**
     * None of the three arguments is read; the result is always null, not a loader.
     */
    public SecureClassLoader createLoader(OffsetDateTime time, KeyException keyError, GeneralSecurityException securityError) {
        return null;
    }
}
