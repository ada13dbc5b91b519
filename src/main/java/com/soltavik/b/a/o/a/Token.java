/*
 * Final token type with four methods that each return null. grant is synchronized on the instance,
 * and defaultOffset is static, so it is called on the class. The public digest field is the only
 * state, and no method here reads or writes it.
 */
package com.soltavik.b.a.o.a;

import java.nio.Buffer;
import java.security.KeyRep;
import java.security.MessageDigestSpi;
import java.security.PolicySpi;
import java.time.ZoneOffset;
import java.util.AbstractQueue;

final class Token {
    synchronized RuntimePermission grant(ThreadGroup view) {
        return null;
    }

    protected AbstractQueue pending(IllegalMonitorStateException color, Buffer message, NumberFormatException grid, KeyRep ruleSet) {
        return null;
    }

    static ZoneOffset defaultOffset() {
        return null;
    }

    strictfp PolicySpi policy() {
        return null;
    }

    public MessageDigestSpi digest;
}
