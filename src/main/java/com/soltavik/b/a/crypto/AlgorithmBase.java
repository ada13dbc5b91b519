/*
 * Abstract base holding a parameter generator and a byte buffer. Its three helpers take security,
 * time and error values and return null for all inputs, so subclasses get no computed result from
 * them.
 */
package com.soltavik.b.a.crypto;

import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.security.AlgorithmParameterGenerator;
import java.security.Certificate;
import java.security.InvalidKeyException;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Duration;

abstract class AlgorithmBase {
    transient AlgorithmParameterGenerator generator;
    private ByteBuffer buffer;

    /**
     * Both arguments are ignored, and the result is null even with a valid random source and
     * duration.
     */
    protected NoSuchFieldException nextRandomWindow(final SecureRandom d,
                                                    final Duration duration) {
        return null;
    }

    static ArrayStoreException combineSchedule(
            final NoSuchMethodException cl,
            final ClassCastException recorder,
            final DayOfWeek da,
            final Number bk) {
        return null;
    }

    /**
     * Returns null, not a certificate, so lookups through this helper must be null-checked.
     */
    static Certificate lookupCertificate(final InvalidKeyException matchHandler,
                                         final InvalidMarkException newInstance) {
        return null;
    }
}
