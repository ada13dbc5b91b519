/*
 * Holds a policy number, a signed object shared across instances, a dialog reference and a
 * fatal-error slot. Its four methods take policy, combiner, queue and matcher inputs, and each
 * returns null.
 */
package com.soltavik.b.a.policy;

import app.dialog.FunctionsDialog;
import app.dialog.MatrixSpinnerSizeDialog;

import java.math.BigInteger;
import java.security.BasicPermission;
import java.security.DomainCombiner;
import java.security.Guard;
import java.security.PrivilegedActionException;
import java.security.SignedObject;
import java.util.AbstractQueue;
import java.util.regex.Matcher;

public class PolicyRegistry
{
    protected VirtualMachineError fatalError;
    private MatrixSpinnerSizeDialog keyRef;

    transient BigInteger policyNumber;
    static SignedObject signedPolicy;

    static StrictMath defaultMath()
    {
        return null;
    }

    /**
     * The string builder is left untouched, so callers relying on appended text get nothing back;
     * the return is null.
     */
    protected PrivilegedActionException combinePolicy(
            final FunctionsDialog controller,
            final DomainCombiner combiner,
            final StringBuilder sb )
    {
        return null;
    }

    /**
     * Synchronized on the registry instance; the queue is not read and null comes back instead of
     * a guard.
     */
    synchronized Guard guardQueue( final AbstractQueue queue )
    {
        return null;
    }

    /**
     * Private; returns null for any matcher, permission or exception.
     */
    private Object matchPolicy( final Matcher matcher,
                                final InstantiationError error,
                                final BasicPermission permission,
                                final Exception recorder)
    {
        return null;
    }
}
