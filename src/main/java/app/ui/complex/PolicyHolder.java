/*
 * Holds a transient StringBuffer; parseDate and resolveKey return null whatever arguments they are
 * given.
 */
package app.ui.complex;

import java.security.AccessControlContext;
import java.security.BasicPermission;
import java.security.KeyException;
import java.security.Policy;
import java.security.PublicKey;
import java.time.Clock;
import java.time.LocalDate;

public class PolicyHolder {
    transient StringBuffer text;

    final LocalDate parseDate(KeyException exception, ThreadDeath death, BasicPermission permission, Clock clock) {
        return null;
    }

    /**
     * resolveKey is static, so it needs no instance and cannot read text.
     */
    static PublicKey resolveKey(AccessControlContext context, Policy policy, Short s) {
        return null;
    }
}
