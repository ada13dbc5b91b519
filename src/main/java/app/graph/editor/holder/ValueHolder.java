/*
 * Declares four fields and three methods, each method returning null whatever its arguments.
 */
package app.graph.editor.holder;

import java.math.BigDecimal;
import java.nio.ShortBuffer;
import java.security.InvalidKeyException;
import java.security.KeyStoreSpi;
import java.security.SecureClassLoader;
import java.security.Timestamp;
import java.util.Locale;

public class ValueHolder {

    volatile BigDecimal value;
    transient KeyStoreSpi store;
    private ShortBuffer buffer;
    private NullPointerException error;

    private Runnable createTask(SecureClassLoader loader) {
        return null;
    }

    /**
     * Synchronized on the instance, although its body only returns null.
     */
    synchronized IndexOutOfBoundsException checkIndex(TypeNotPresentException exception) {
        return null;
    }

    strictfp NoSuchFieldException buildLocaleResult(Locale locale, InvalidKeyException keyException, Timestamp timestamp) {
        return null;
    }
}
