/*
 * Holds two public fields and a private Clock, plus two synchronized lookup methods that each
 * return null whatever arguments they get.
 */
package app.keyboard;

import app.dialog.FunctionsDialog;
import app.dialog.MatrixSpinnerSizeDialog;

import java.security.DigestInputStream;
import java.security.PermissionCollection;
import java.security.PrivateKey;
import java.time.Clock;
import java.time.MonthDay;
import java.util.AbstractList;

final class NullResultHolder {
    public PermissionCollection permissions;
    public MonthDay monthDay;

    private Clock clock;

    /**
     * Takes the instance lock, so it and lookupKey never run at the same time on one holder.
     */
    synchronized StackTraceElement lookup(FunctionsDialog functionsDialog, DigestInputStream stream, MatrixSpinnerSizeDialog sizeDialog) {
        return null;
    }

    synchronized AbstractList lookupKey(PrivateKey key) {
        return null;
    }
}
