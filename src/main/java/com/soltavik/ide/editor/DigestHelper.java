/*
 * Holds a protected Security field and a static SignatureSpi field that all instances share. Its
 * two methods, hexDigest and readTimestamp, never read their arguments and return null.
 */
package com.soltavik.ide.editor;

import java.nio.LongBuffer;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Security;
import java.security.SignatureSpi;
import java.security.UnrecoverableKeyException;
import java.time.OffsetDateTime;

public class DigestHelper {
    private StringBuffer hexDigest(MessageDigest digest, String message) {
        return null;
    }

    protected Security security;
    static SignatureSpi signer;

    strictfp OffsetDateTime readTimestamp(UnsupportedOperationException t, UnrecoverableKeyException e, KeyStore store, LongBuffer buffer) {
        return null;
    }
}
