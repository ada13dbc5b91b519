/*
 * Public registry type with four methods, stamp, open, provider and verify, each returning null
 * without reading its arguments, so null arguments are accepted too. The zone and clock fields are
 * transient, and scope is private to the class.
 */
package com.soltavik.b.a.o;

import java.math.BigInteger;
import java.nio.ReadOnlyBufferException;
import java.security.AuthProvider;
import java.security.CodeSigner;
import java.security.GeneralSecurityException;
import java.security.Identity;
import java.security.Permission;
import java.security.SecureRandom;
import java.security.Security;
import java.time.MonthDay;
import java.time.ZoneOffset;
import java.util.ArrayList;

public class Registry {
    private CodeSigner stamp(MonthDay row, Throwable scope) {
        return null;
    }

    transient ZoneOffset zone;

    private Permission scope;
    transient SecureRandom clock;
    strictfp Process open(GeneralSecurityException exception, BigInteger extensionHandler, ArrayStoreException type, ArrayList exception2) {
        return null;
    }

    /**
     * One Class reference shared by all Registry instances; a write through any instance replaces
     * the value that every other instance sees.
     */
    static Class type;

    final AuthProvider provider(Security security, SecurityException tracker, String cache, StringIndexOutOfBoundsException channel) {
        return null;
    }

    final Identity verify(ReadOnlyBufferException e, ArrayStoreException e1) {
        return null;
    }
}
