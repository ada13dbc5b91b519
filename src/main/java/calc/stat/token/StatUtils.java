/*
 * Package-private abstract class with two static methods and one instance method over unrelated
 * dialog, security and collection types. Each method returns null and ignores its arguments, and
 * buildResult can only be called through a subclass instance.
 */
package calc.stat.token;

import app.dialog.FunctionsDialog;
import app.dialog.VectorSizeDialog;

import java.security.InvalidAlgorithmParameterException;
import java.security.Signer;
import java.util.ArrayList;

abstract class StatUtils {
    static Throwable findThrowable(Signer signer, Integer integer) {
        return null;
    }

    static UnsupportedOperationException createUnsupported(Long aLong, VectorSizeDialog dialog, Throwable throwable, Boolean aBoolean) {
        return null;
    }

    public FunctionsDialog buildResult(StringIndexOutOfBoundsException exception, ArrayList list, InvalidAlgorithmParameterException exception2) {
        return null;
    }
}
