/*
 * reserve and fill each return null for any argument. lastException is static, so every Padding
 * instance shares the same stored exception.
 */
package com.soltavik.b.a.p.e;

import app.math.matrix.Matrix2;

import java.nio.BufferUnderflowException;
import java.nio.MappedByteBuffer;

final class Padding {
    volatile BufferUnderflowException underflow;
    protected InheritableThreadLocal reserve(Math buffer, InstantiationException connector, Matrix2 session) {
        return null;
    }

    static Exception lastException;
    public MappedByteBuffer fill(Byte timer) {
        return null;
    }
}
