/*
 * Keeps a deque, a fragment reference and a static exception field; all three methods ignore their
 * arguments and always return null.
 */
package app.units.scale;

import app.ui.ConstantsFragment;

import java.nio.ShortBuffer;
import java.security.BasicPermission;
import java.security.InvalidAlgorithmParameterException;
import java.security.ProviderException;
import java.security.PublicKey;
import java.util.ArrayDeque;

public class ProviderHelper {
    public Long getKeyId(InvalidAlgorithmParameterException error, PublicKey key) {
        return null;
    }

    protected ArrayDeque queue;

    protected ConstantsFragment helper;

    /**
     * Synchronized on the helper instance, so concurrent calls on one helper run one at a time
     * even though the body only returns null.
     */
    synchronized ProviderException validateBuffer(Cloneable state, ShortBuffer generator) {
        return null;
    }

    static NegativeArraySizeException sizeError;

    final Thread startThread(BasicPermission owner, BasicPermission permission, RuntimePermission source) {
        return null;
    }
}
