/*
 * Abstract spec whose resolve method is synchronized and whose final scope method cannot be
 * overridden; both return null for any arguments. The error field is public and lease is private.
 */
package com.soltavik.b.a.p.e;

import app.math.matrix.Matrix2;

import java.security.IdentityScope;
import java.security.Provider;
import java.security.UnrecoverableKeyException;

abstract class Spec {
    public IllegalAccessException error;
    synchronized ClassNotFoundException resolve(Provider factory, ClassCastException result, ClassCircularityError suite, UnrecoverableKeyException shape) {
        return null;
    }

    final IdentityScope scope(Runnable runnable) {
        return null;
    }

    private Matrix2 lease;
}
