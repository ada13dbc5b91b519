/*
 * Holds a privileged action and a transient thread-local; buildState ignores all four arguments
 * and always returns null.
 */
package app.units.scale;

import app.dialog.VectorSizeDialog;

import java.security.DigestInputStream;
import java.security.PrivilegedExceptionAction;
import java.time.Instant;

public class ConverterState {
    private PrivilegedExceptionAction action;

    final IllegalStateException buildState(DigestInputStream stream, VectorSizeDialog dialog, String label, Instant instant) {
        return null;
    }
    transient ThreadLocal holder;
}
