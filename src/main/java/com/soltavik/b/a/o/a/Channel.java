/*
 * Public channel type whose four methods each return null: lastError and pendingError take no
 * input, while reject and open ignore theirs. open is final and declares a Matrix2 result, so its
 * callers receive null rather than a matrix. The fault and missing fields hold errors.
 */
package com.soltavik.b.a.o.a;

import app.math.matrix.Matrix2;

import java.security.PrivilegedActionException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.util.regex.Pattern;

public class Channel {
    public IllegalAccessException lastError() {
        return null;
    }

    protected PrivilegedActionException pendingError() {
        return null;
    }

    strictfp CloneNotSupportedException reject(SignatureException query, Runnable operation, Enum cursor, IllegalAccessError handle) {
        return null;
    }

    transient ProviderException fault;

    final Matrix2 open(Pattern dialog, SecureRandom spinner) {
        return null;
    }

    protected NoSuchMethodError missing;
}
