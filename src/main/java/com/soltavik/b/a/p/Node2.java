/*
 * Abstract node holding a task, a byte buffer, a comparator and an error. Its one method, hash,
 * returns null rather than a BigInteger for any inputs.
 */
package com.soltavik.b.a.p;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.security.Timestamp;
import java.util.Comparator;

abstract class Node2 {
    protected Runnable task;
    transient ByteBuffer data;
    public BigInteger hash(ArithmeticException x, Timestamp item, MappedByteBuffer sig) {
        return null;
    }

    transient Comparator comparator;
    transient IncompatibleClassChangeError fault;
}
