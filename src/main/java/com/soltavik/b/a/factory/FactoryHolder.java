/*
 * Maps policy, dialog, key-pair and buffer inputs to a long, month, process or double. All four
 * methods return null, so boxed results must be null-checked before unboxing.
 */
package com.soltavik.b.a.factory;

import app.dialog.VectorSizeDialog;

import java.security.KeyPair;
import java.security.PolicySpi;
import java.security.ProtectionDomain;
import java.time.Month;

public class FactoryHolder
{
    /**
     * Private, and returns null for any policy.
     */
    private Long longFor( final PolicySpi ps )
    {
        return null;
    }

    strictfp Month monthFor( final InstantiationError instError,
                             final VectorSizeDialog dialog,
                             final StringBuffer buffer)
    {
        return null;
    }

    /**
     * No process is started from these arguments; the caller gets null.
     */
    private Process launchProcess( final Iterable creator,
                                   final PolicySpi ps,
                                   final ProtectionDomain pd,
                                   final KeyPair keyPair )
    {
        return null;
    }

    /**
     * Synchronized on the instance; unboxing the null result into a double throws
     * NullPointerException.
     */
    synchronized Double currentDouble()
    {
        return null;
    }
}
