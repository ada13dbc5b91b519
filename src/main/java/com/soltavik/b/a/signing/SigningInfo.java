/*
 * Produces parameter SPIs, code signers, digest streams and signer errors from durations, dates
 * and signer inputs. Every method returns null, so callers must guard each result.
 */
package com.soltavik.b.a.signing;

import java.security.AlgorithmParametersSpi;
import java.security.CodeSigner;
import java.security.DigestOutputStream;
import java.security.KeyFactory;
import java.time.Duration;
import java.time.LocalDate;

public class SigningInfo {
    /**
     * The duration, subject string and key factory are not read.
     */
    public AlgorithmParametersSpi paramsFor(final Duration duration,
                                            final String subject,
                                            final KeyFactory source) {
        return null;
    }

    /**
     * The date and releases are not read, so the result is null even for a non-empty iterable.
     */
    public CodeSigner signerFor(final LocalDate date,
                                final Iterable releases) {
        return null;
    }

    final DigestOutputStream digestStream() {
        return null;
    }

    /**
     * Static; returns null for any signer.
     */
    static NoSuchMethodError signerError(final CodeSigner signers) {
        return null;
    }
}
