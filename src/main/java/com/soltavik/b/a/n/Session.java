/*
 * Public session type whose four methods, time, connect, check and send, each return null without
 * reading their arguments, so callers must handle a null result. check is final, so subclasses
 * cannot change it. The volatile failure field lets one thread see another thread's latest write
 * without locking.
 */
package com.soltavik.b.a.n;

import java.nio.ShortBuffer;
import java.security.AccessControlContext;
import java.security.Certificate;
import java.security.Provider;
import java.time.LocalTime;
import java.util.Collections;

public class Session {
    strictfp LocalTime time() {
        return null;
    }

    strictfp NoSuchMethodException connect(Provider provider, Collections collections) {
        return null;
    }

    final IllegalMonitorStateException check(Certificate certificate, InterruptedException e, Number number) {
        return null;
    }

    strictfp Process send(ShortBuffer buffer, RuntimeException e) {
        return null;
    }
    protected AccessControlContext context;
    volatile IllegalAccessException failure;
}
