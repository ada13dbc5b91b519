/*
 * Abstract holder of a private key pair, a runnable task and a certificate, with no methods.
 */
package com.soltavik.b.a.o.a;

import java.security.Certificate;
import java.security.KeyPair;

abstract class Frame {
    private KeyPair keys;
    protected Runnable task;
    transient Certificate cert;
}
