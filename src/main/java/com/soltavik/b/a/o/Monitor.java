/*
 * Final monitor type that cannot be subclassed. Its three methods, spot, observe and timestamp,
 * each return null and ignore their arguments, and its fields alarm, store and appendable only
 * hold values, with no logic attached to them.
 */
package com.soltavik.b.a.o;

import java.nio.CharBuffer;
import java.security.CodeSigner;
import java.security.Guard;
import java.security.KeyRep;
import java.security.KeyStoreException;
import java.time.OffsetDateTime;

final class Monitor {
    volatile OutOfMemoryError alarm;
    protected KeyStoreException store;
    protected CodeSigner spot(Guard row) {
        return null;
    }

    public Appendable appendable;
    public InstantiationError observe(Runnable zoneProvider, CharBuffer accuracy, KeyRep zoneResolverFactory) {
        return null;
    }

    public OffsetDateTime timestamp(UnsupportedOperationException keySpec, Compiler factories) {
        return null;
    }
}
