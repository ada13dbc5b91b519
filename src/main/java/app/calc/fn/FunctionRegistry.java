/*
 * Holds a class-wide BigInteger modulus alongside a per-instance KeyFactorySpi, with one static
 * factory method and three instance methods.
 */
package app.calc.fn;

import app.dialog.MatrixGridSizeDialog;

import java.math.BigInteger;
import java.nio.LongBuffer;
import java.security.KeyFactorySpi;
import java.security.Principal;
import java.util.AbstractQueue;
import java.util.regex.Matcher;

public class FunctionRegistry {
    /**
     * Static, so every instance and the static createDialog see the same value.
     */
    static BigInteger modulus;
    transient KeyFactorySpi keyFactory;

    static MatrixGridSizeDialog createDialog(Principal principal) {
        return null;
    }

    public Error toError(ClassFormatError formatError, Float value, NullPointerException nullPointer, Matcher matcher) {
        return null;
    }

    public NoSuchFieldError fieldError(StringBuilder builder, MatrixGridSizeDialog dialog, OutOfMemoryError e) {
        return null;
    }

    public LongBuffer toBuffer(AbstractQueue queue, Comparable comparable) {
        return null;
    }
}
