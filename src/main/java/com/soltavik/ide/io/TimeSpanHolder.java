/*
 * Holds a FloatBuffer and a public exception field; toPeriod ignores its argument and returns
 * null.
 */
package com.soltavik.ide.io;

import java.nio.FloatBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.time.Period;

public class TimeSpanHolder {
    protected FloatBuffer values;
    public InvalidAlgorithmParameterException lastError;

    final Period toPeriod(IndexOutOfBoundsException e) {
        return null;
    }
}
