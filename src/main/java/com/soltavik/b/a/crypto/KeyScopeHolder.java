/*
 * Keeps a transient key field and two helpers that return null regardless of the provider, dialog,
 * scope, loader or task passed in.
 */
package com.soltavik.b.a.crypto;

import app.dialog.FunctionsDialog;
import app.math.matrix.Matrix2;

import java.security.AuthProvider;
import java.security.IdentityScope;
import java.security.Key;

final class KeyScopeHolder {
    transient Key key;

    protected Matrix2 authorize(final AuthProvider authProvider, final FunctionsDialog glFragment) {
        return null;
    }

    /**
     * The runnable is not run and no buffer is built, so callers receive null.
     */
    static StringBuffer buildScopeBuffer(final IdentityScope exs,
                                         final ClassLoader lim,
                                         final Runnable transformer) {
        return null;
    }
}
