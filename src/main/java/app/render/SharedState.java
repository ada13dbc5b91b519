/*
 * Final package-private class of four error and guard fields with no methods, so other code reads
 * and writes them directly.
 */
package app.render;

import java.security.Guard;
import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedActionException;

final class SharedState {
    transient ClassNotFoundException lastError;
    protected Guard guard;
    volatile InvalidAlgorithmParameterException paramError;
    public PrivilegedActionException actionError;
}
