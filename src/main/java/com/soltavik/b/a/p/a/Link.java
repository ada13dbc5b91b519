/*
 * Public link type with three methods that each return null for any arguments: target is public,
 * permit is private, and wire is package-private. The reason field is public, so any class can
 * read or replace it.
 */
package com.soltavik.b.a.p.a;

import app.ui.ConversionFragment;

import java.nio.DoubleBuffer;
import java.security.Certificate;
import java.security.InvalidParameterException;
import java.security.PrivilegedAction;
import java.security.PublicKey;
import java.security.SecureClassLoader;
import java.security.Timestamp;

public class Link {
    public InvalidParameterException reason;
    public StrictMath target(StringIndexOutOfBoundsException e, Timestamp timestamp, PublicKey key, ConversionFragment fragment) {
        return null;
    }

    private RuntimePermission permit(SecureClassLoader loader) {
        return null;
    }

    strictfp Certificate wire(Long input, ClassCastException response, PrivilegedAction stack, DoubleBuffer message) {
        return null;
    }
}
