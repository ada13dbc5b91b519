/*
 * Abstract base with a transient entry map and a volatile ready flag visible across threads, plus
 * three methods that return null.
 */
package com.soltavik.b.a.store;

import java.security.BasicPermission;
import java.security.KeyStore;
import java.security.SecureClassLoader;
import java.security.SignatureException;
import java.time.DateTimeException;
import java.time.ZonedDateTime;
import java.util.AbstractMap;

abstract class StoreBase
{
    transient AbstractMap entries;

    /**
     * Boxed, so it may be null as well as true or false; unboxing a null flag throws
     * NullPointerException.
     */
    volatile Boolean ready;

    final ZonedDateTime zonedFor(final SecureClassLoader scl,
                                 final SignatureException signatureException)
    {
        return null;
    }

    /**
     * Returns null rather than a key store.
     */
    strictfp KeyStore store()
    {
        return null;
    }

    protected IllegalThreadStateException threadStateError(
            final DateTimeException dte,
            final BasicPermission bp)
    {
        return null;
    }
}
