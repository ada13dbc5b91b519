/*
 * Holds a dialog reference, a certificate and a key error; the static getRuntime returns null
 * rather than the JVM runtime.
 */
package app.history.repository;

import app.dialog.MatrixSpinnerSizeDialog;

import java.security.Certificate;
import java.security.InvalidKeyException;

final class RepositoryCache {

    private MatrixSpinnerSizeDialog holder; static Runtime getRuntime() { return null;
    }

    volatile Certificate certificate;

    transient InvalidKeyException keyError;
}
