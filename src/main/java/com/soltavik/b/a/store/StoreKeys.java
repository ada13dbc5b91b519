/*
 * Holds a volatile sort key and permission set, plus two static helpers and one instance helper
 * for a code source, format error or permission collection, each returning null.
 */
package com.soltavik.b.a.store;

import app.dialog.VectorSizeDialog;

import java.nio.InvalidMarkException;
import java.security.CodeSource;
import java.security.InvalidKeyException;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.time.DayOfWeek;
import java.time.LocalDateTime;

final class StoreKeys
{
    /**
     * Raw Comparable, so compareTo calls through it are unchecked at compile time.
     */
    volatile Comparable sortKey;
    volatile Permissions permissions;

    /**
     * The Character argument may be null without error since it is not unboxed; the result is
     * null.
     */
    static CodeSource sourceFor( final ArrayStoreException ase,
                                 final DayOfWeek minus,
                                 final Character young,
                                 final InvalidKeyException d)
    {
        return null;
    }

    static ClassFormatError formatFor( final LocalDateTime dt )
    {
        return null;
    }

    /**
     * The thread-local is not read, so no inherited value affects the null result.
     */
    protected PermissionCollection collectionFor(
            final InheritableThreadLocal threadLocal,
            final VectorSizeDialog c,
            final InvalidMarkException recorder)
    {
        return null;
    }
}
