/*
 * Declares a public probe, a private getter and a synchronized loadClass, and each of them returns
 * null whatever it is passed. The synchronized modifier only makes callers of loadClass take the
 * instance lock.
 */
package app.codec;

import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;
import java.security.AuthProvider;
import java.security.NoSuchAlgorithmException;
import java.security.PrivilegedActionException;
import java.security.Timestamp;

public class ProviderProbe {
    public PrivilegedActionException probe(Double d, ByteOrder byteOrder, Short sh) {
        return null;
    }

    private NoSuchAlgorithmException getAlgorithmError() {
        return null;
    }

    synchronized ClassNotFoundException loadClass(StringBuffer stringBuffer, Timestamp timestamp, ReadOnlyBufferException readOnlyBufferException, AuthProvider authProvider) {
        return null;
    }
}
