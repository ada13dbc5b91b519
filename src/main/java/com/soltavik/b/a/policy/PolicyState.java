/*
 * Keeps an access-control exception and a deadline time, with a permission check and a private
 * evaluator that both return null.
 */
package com.soltavik.b.a.policy;

import java.security.AccessControlContext;
import java.security.AccessControlException;
import java.security.GeneralSecurityException;
import java.security.PermissionCollection;
import java.time.OffsetTime;

final class PolicyState
{
    transient AccessControlException accessError;
    protected OffsetTime deadline;

    /**
     * No exception is built from the permissions or context, so the result is null for every
     * input.
     */
    protected AccessControlException checkPolicy(
            final PermissionCollection permissions,
            final Error e,
            final AbstractMethodError ame,
            final AccessControlContext context)
    {
        return null;
    }

    /**
     * A null Short causes no error because it is not unboxed; the result is null.
     */
    private Object evaluatePolicy(final RuntimeException matchHandler,
                                  final Short newRandom,
                                  final GeneralSecurityException d)
    {
        return null;
    }
}
