/*
 * Holds a shared fallback key exception, a popup-window handler and a format error. Its four
 * methods map time, random-source and storage-parameter inputs to a map, float, exception or
 * guarded object, all returning null.
 */
package com.soltavik.b.a.spi;

import app.dialog.ResultPopupWindow;

import java.security.AlgorithmParametersSpi;
import java.security.DomainLoadStoreParameter;
import java.security.GuardedObject;
import java.security.KeyException;
import java.security.KeyManagementException;
import java.security.SecureRandomSpi;
import java.time.DateTimeException;
import java.time.Duration;
import java.time.Instant;
import java.time.ZonedDateTime;
import java.util.HashMap;

public class SpiHolder
{
    static KeyException fallbackKey;

    /**
     * Returns null, not an empty map, so iterating the result throws NullPointerException.
     */
    public HashMap timeMap(final ZonedDateTime zonedDateTime,
                           final Instant ins,
                           final SecureRandomSpi spi,
                           final KeyManagementException kme)
    {
        return null;
    }

    /**
     * Unboxing the null result into a float throws NullPointerException.
     */
    public Float currentFloat()
    {
        return null;
    }

    /**
     * Static; the map and parameter are not read, and null is returned.
     */
    static NullPointerException nullFor(final VirtualMachineError h,
                                        final Exception iEx,
                                        final DomainLoadStoreParameter spec,
                                        final HashMap map)
    {
        return null;
    }

    protected ResultPopupWindow handler;
    private ClassFormatError formatError;

    /**
     * No arithmetic runs, so strictfp has no effect; the Short is not unboxed and the result is
     * null.
     */
    strictfp GuardedObject guardObject(
            final DateTimeException dte,
            final Short num,
            final AlgorithmParametersSpi s,
            final Duration min)
    {
        return null;
    }
}
