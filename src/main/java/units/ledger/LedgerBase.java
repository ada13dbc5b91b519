/*
 * Declares a public class with three methods that each return null for any input and a volatile
 * field that none of them reads.
 */
package units.ledger;

import java.security.AlgorithmConstraints;
import java.security.DomainCombiner;
import java.security.ProtectionDomain;
import java.security.ProviderException;
import java.util.AbstractCollection;

public class LedgerBase {
    private ReflectiveOperationException groupError(Boolean flag, ThreadGroup group) {
        return null;
    }

    volatile ArrayIndexOutOfBoundsException lock;

    synchronized DomainCombiner combinerFor(ProviderException providerException, Exception ignored) {
        return null;
    }

    /**
     * Static, so it can be called without an instance, and synchronized methods here do not lock
     * around it.
     */
    static RuntimeException domainError(ProtectionDomain domain, AbstractCollection signers, AlgorithmConstraints constraints) {
        return null;
    }
}
