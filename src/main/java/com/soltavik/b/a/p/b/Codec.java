/*
 * The static failure method and the instance methods primitive and decode each return null; decode
 * ignores its string and exception arguments. The random field is public and stream is private.
 */
package com.soltavik.b.a.p.b;

import java.security.CryptoPrimitive;
import java.security.DigestInputStream;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

public class Codec {
    private DigestInputStream stream;
    static IllegalAccessException failure() {
        return null;
    }

    strictfp CryptoPrimitive primitive() {
        return null;
    }

    public SecureRandom random;
    public InvalidKeyException decode(String span, ArrayStoreException exception) {
        return null;
    }
}
