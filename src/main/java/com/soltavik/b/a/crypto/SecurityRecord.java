/*
 * Records a method-lookup exception and offers four helpers over permissions, errors, timestamps
 * and durations. Each returns null without reading its arguments.
 */
package com.soltavik.b.a.crypto;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.InvalidAlgorithmParameterException;
import java.security.PermissionCollection;
import java.security.ProviderException;
import java.security.Timestamp;
import java.time.Duration;

public class SecurityRecord {
    transient NoSuchMethodException lastError;

    protected Math describePermissions(final PermissionCollection access,
                                       final AlgorithmParameterGeneratorSpi dbs) {
        return null;
    }

    /**
     * No arithmetic runs, so strictfp changes nothing here, and the result is null.
     */
    strictfp ClassNotFoundException wrapError(
            final VirtualMachineError machineError) {
        return null;
    }

    /**
     * Synchronized on the record instance, so concurrent calls on one record run one at a time,
     * though each still returns null.
     */
    synchronized ProviderException recordTimestamp(
            final ClassCircularityError ccy,
            final InvalidAlgorithmParameterException d,
            final System system,
            final Timestamp pair) {
        return null;
    }

    /**
     * None of the exception, duration or boxed long arguments is read, so a null Long causes no
     * unboxing error.
     */
    protected Package resolvePackage(final RuntimeException runtimeException,
                                     final Duration minz,
                                     final NegativeArraySizeException p,
                                     final Long simpleLog) {
        return null;
    }
}
