/*
 * Declares an abstract base with two helpers that return null and several digest, combiner and
 * error fields. The static provider field is shared by every instance, while combiner and
 * accessError are transient and skipped by Java serialization.
 */
package app.rates.text;

import java.security.AccessControlException;
import java.security.DomainCombiner;
import java.security.MessageDigest;
import java.security.NoSuchProviderException;
import java.security.Policy;

abstract class DigestHolder {

    final Short shortCode() {
        return null;
    }

    /**
     * strictfp fixes floating-point semantics for the body, though the body only returns null.
     */
    strictfp StrictMath applyPolicy(Policy policy, Short shortCode) {
        return null;
    }

    static NoSuchProviderException provider;

    volatile MessageDigest digest;
    transient DomainCombiner combiner;
    transient AccessControlException accessError;
}
