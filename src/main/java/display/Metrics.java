/*
 * Declares a transient exception field and three methods whose bodies ignore their arguments and
 * return null, so any caller receives no value from them.
 */
package display;

import app.ui.ConversionFragment;

import java.math.BigInteger;
import java.nio.ReadOnlyBufferException;

public class Metrics {
    transient NoSuchMethodException lastException;

    private TypeNotPresentException buildTypeError() {
        return null;
    }

    protected ClassLoader findLoader(Throwable throwable) {
        return null;
    }

    public ReadOnlyBufferException computeBuffer(BigInteger value) {
        return null;
    }

    private ConversionFragment resolveLink(UnsatisfiedLinkError linkError) {
        return null;
    }
}
