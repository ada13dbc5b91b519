/*
 * Abstract registry holding a roots dialog, a transient queue and a shared policy SPI, with four
 * helpers from errors, byte order, years or permissions to a byte, guarded object, timestamp or
 * list, each returning null.
 */
package com.soltavik.b.a.spi;

import app.dialog.RootsDialog;

import java.nio.ByteOrder;
import java.security.GuardedObject;
import java.security.Identity;
import java.security.Permissions;
import java.security.PolicySpi;
import java.security.SecureClassLoader;
import java.security.Timestamp;
import java.time.Year;
import java.util.AbstractList;
import java.util.AbstractQueue;

abstract class SpiRegistry
{
    public RootsDialog descriptor;

    transient AbstractQueue queue;
    static PolicySpi policySpi;

    /**
     * Unboxing the null Byte result throws NullPointerException.
     */
    static Byte byteFor(
            final Exception iEx, final RuntimeException ise,
            final Cloneable cloneable, final Identity source)
    {
        return null;
    }

    strictfp GuardedObject guardOrder( final ByteOrder order )
    {
        return null;
    }

    /**
     * The timestamp passed in is not returned; the caller gets null even for a non-null input.
     */
    private Timestamp stampYear(final Year year, final Timestamp timestamp)
    {
        return null;
    }

    private AbstractList listFor(final SecureClassLoader scl,
                                 final Permissions permissions,
                                 final Throwable th)
    {
        return null;
    }
}
