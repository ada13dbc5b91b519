/*
 * Groups a byte buffer, an enabled flag, shared static algorithm parameters and a signer. Neither
 * method reads its arguments, and both return null.
 */
package app.calc.value;

import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.security.AlgorithmParameters;
import java.security.DomainCombiner;
import java.security.KeyPair;
import java.security.SecureRandomSpi;
import java.security.Signer;
import java.security.UnrecoverableEntryException;
import java.time.Period;

public class ValueSet {
    private ByteBuffer data;
    protected Boolean enabled;
    static AlgorithmParameters params;
    private Signer signer;

    /**
     * This method is synchronized on the instance, yet it ignores all four arguments and returns
     * null.
     */
    synchronized DomainCombiner resolveCombiner(final NoSuchMethodException missing, final SecureRandomSpi random, final ShortBuffer buffer, final BufferOverflowException overflow) {
        return null;
    }

    /**
     * This method is declared strictfp but does no arithmetic; it ignores its arguments and
     * returns null.
     */
    strictfp UnrecoverableEntryException resolveEntry(final BufferUnderflowException underflow, final SecurityManager manager, final KeyPair pair, final Period period) {
        return null;
    }
}
