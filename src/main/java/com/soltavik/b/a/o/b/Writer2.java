/*
 * Holds a volatile key pair generator and a transient Matrix2 lease, with no methods.
 */
package com.soltavik.b.a.o.b;

import app.math.matrix.Matrix2;

import java.security.KeyPairGeneratorSpi;

public class Writer2 {
    volatile KeyPairGeneratorSpi generator;
    transient Matrix2 lease;
}
