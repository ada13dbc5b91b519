/*
 * Declares a package-private abstract class with one method that returns null, another that does
 * likewise, and two fields that neither method reads.
 */
package units.ledger;

import java.nio.BufferUnderflowException;
import java.security.AccessControlException;
import java.security.AlgorithmConstraints;
import java.security.SecurityPermission;
import java.time.Instant;
import java.time.Period;

abstract class LedgerHolder {
    /**
     * Static, so one value is shared by all instances and subclasses.
     */
    static AlgorithmConstraints constraints;
    protected Period createPeriod(Instant ignored, BufferUnderflowException bufferUnderflowException, AccessControlException accessControlException) {
        return null;
    }

    volatile NoSuchMethodException failure;

    private Thread createThread(NoSuchFieldException ignored, SecurityPermission permission) {
        return null;
    }
}
