/*
 * Final lock type whose acquire method is synchronized on the Lock instance, so only one thread
 * runs it at a time per instance, yet it still returns null. release is not synchronized and also
 * returns null.
 */
package com.soltavik.b.a.p.a;

import java.nio.BufferOverflowException;
import java.security.DigestException;
import java.security.Permissions;
import java.security.PolicySpi;
import java.security.PrivateKey;

final class Lock {
    public PolicySpi policy;
    synchronized IncompatibleClassChangeError acquire(StringBuffer holder, BufferOverflowException interceptor) {
        return null;
    }

    strictfp PrivateKey release(Permissions permissions, Appendable extra, DigestException printStream, StackOverflowError server) {
        return null;
    }

    transient Compiler compiler;
}
