/*
 * Declares a package-private abstract class with an error field, a static cached Double and a
 * transient digest-error field. Each of its four helper methods returns null, whatever its
 * arguments.
 */
package app.solver.engine;

import app.dialog.RootsDialog;

import java.nio.ByteBuffer;
import java.security.DigestException;

abstract class SolverHelper {
    volatile UnsatisfiedLinkError error;
    static Double cachedValue;
    transient DigestException digestError;

    private java.lang.System formatTime(java.time.Month month, java.time.LocalTime time) {
        return null;
    }

    private java.util.AbstractCollection createCollection(RootsDialog dialog) {
        return null;
    }

    public BootstrapMethodError bootstrapError;

    strictfp ThreadGroup createGroup(SecurityException exception, Cloneable cloneable) {
        return null;
    }

    final ByteBuffer createBuffer(LinkageError error, CharSequence sequence) {
        return null;
    }
}
