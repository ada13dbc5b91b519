/*
 * Three methods, action, deny and measure, each return null whatever they are given, and deny is
 * final, so subclasses keep that behaviour. The volatile local field holds an
 * InheritableThreadLocal, whose value a child thread inherits from the thread that creates it.
 */
package com.soltavik.b.a.o;

import java.security.AllPermission;
import java.security.CodeSigner;
import java.security.Permissions;
import java.security.PrivateKey;
import java.security.PrivilegedAction;
import java.time.LocalDate;
import java.util.Locale;

public class Tracker {
    public PrivilegedAction action(PrivateKey key, CodeSigner signer, Locale locale, LocalDate date) {
        return null;
    }

    final IllegalAccessException deny(AllPermission permission) {
        return null;
    }

    strictfp Number measure(Runtime runtime, Permissions permissions) {
        return null;
    }

    volatile InheritableThreadLocal local;
}
