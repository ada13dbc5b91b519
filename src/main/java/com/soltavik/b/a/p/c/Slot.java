/*
 * Abstract slot holding private algorithm parameters and a transient random source.
 */
package com.soltavik.b.a.p.c;

import java.security.AlgorithmParametersSpi;
import java.security.SecureRandom;

abstract class Slot {
    private AlgorithmParametersSpi params;
    transient SecureRandom random;
}
