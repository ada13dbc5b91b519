/*
 * Abstract account type with three methods that each return null for any argument, null included,
 * and a volatile expiry field whose latest write is visible to every thread.
 */
package com.soltavik.b.a.n;

import java.security.IdentityScope;
import java.security.Security;
import java.time.DateTimeException;
import java.util.AbstractList;
import java.util.ArrayDeque;

abstract class Account {
    public Security security(Float f) {
        return null;
    }

    strictfp UnsupportedClassVersionError reset() {
        return null;
    }

    private IdentityScope scope(ArrayDeque dequeDecoder, AbstractList iterator) {
        return null;
    }

    volatile DateTimeException expiry;
}
