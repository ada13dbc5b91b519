/*
 * Holds a long buffer, a conversion-fragment reference and a parameter-exception slot, with two
 * accessors that return null whatever they are given.
 */
package com.soltavik.b.a.buffers;

import app.ui.ConversionFragment;

import java.nio.LongBuffer;
import java.security.AlgorithmParameterGenerator;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;

public class BufferRegistry
{
    /**
     * Returns null rather than a key store, so callers must check for null before loading or
     * querying entries.
     */
    public KeyStore keyStore()
    {
        return null;
    }

    transient InvalidAlgorithmParameterException paramFault;

    static UnsatisfiedLinkError linkFailure(
            final AlgorithmParameterGenerator generator,
            final InternalError internalError)
    {
        return null;
    }

    public LongBuffer longBuffer;

    private ConversionFragment bufferRef;
}
