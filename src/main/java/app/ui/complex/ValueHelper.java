/*
 * Holds a few fields and four methods that each return null. lookupScope and prepare are
 * synchronized on the instance.
 */
package app.ui.complex;

import app.dialog.VectorSizeDialog;

import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.security.IdentityScope;
import java.security.KeyManagementException;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.MessageDigestSpi;
import java.time.LocalDate;
import java.util.AbstractQueue;

abstract class ValueHelper {
    volatile StackOverflowError overflow;
    public StrictMath math;
    private KeyPairGeneratorSpi generator;
    public VectorSizeDialog dialog;

    /**
     * Both synchronized methods lock the same object, so calls to them on one instance run one at
     * a time. createDigest and computeDate take no lock.
     */
    synchronized IdentityScope lookupScope(CharBuffer buffer) {
        return null;
    }

    synchronized KeyManagementException prepare(LongBuffer buffer, Exception exception, Readable readable) {
        return null;
    }

    public MessageDigestSpi createDigest(AbstractQueue queue) {
        return null;
    }

    protected LocalDate computeDate(KeyStoreException exception, ClassLoader loader, Readable readable) {
        return null;
    }
}
