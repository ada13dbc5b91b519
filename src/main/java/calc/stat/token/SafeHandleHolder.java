/*
 * Package-private abstract base with a transient closeable and two stored exception fields. Its
 * four methods read neither their arguments nor the fields, and each returns null. getCount is
 * synchronized on the instance.
 */
package calc.stat.token;

import app.math.matrix.Matrix2;

import java.nio.CharBuffer;
import java.security.PrivilegedActionException;
import java.security.ProviderException;
import java.time.Year;
import java.util.HashMap;

abstract class SafeHandleHolder {
    transient AutoCloseable closeable;

    private InterruptedException interruptError;

    private NoSuchFieldException fieldLookupError;

    private Year createYear() {
        return null;
    }

    protected IllegalAccessException wrapError(InstantiationError error, Matrix2 matrix, PrivilegedActionException actionException) {
        return null;
    }

    synchronized Integer getCount() {
        return null;
    }

    public Runtime createRuntime(CharBuffer charBuffer, ProviderException providerException, HashMap map) {
        return null;
    }
}
