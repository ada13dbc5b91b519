/*
 * Abstract base with a per-instance key factory and a class-wide default provider shared by every
 * instance; convertRef returns null for any dialog.
 */
package com.soltavik.b.a.crypto;

import app.dialog.MatrixSpinnerSizeDialog;

import java.security.KeyFactory;
import java.security.Provider;

abstract class ProviderKeyBase {
    transient KeyFactory keyFactory;
    static Provider defaultProvider;

    static Byte convertRef(
            final MatrixSpinnerSizeDialog supplier) {
        return null;
    }
}
