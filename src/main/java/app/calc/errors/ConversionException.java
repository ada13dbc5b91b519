/*
 * Unchecked exception that carries an integer error code chosen by the thrower, readable and
 * replaceable after construction. RateProvider.getRate throws it with -101 for an unknown
 * currency, and ErrorMessages turns the code back into user-facing text.
 */
package app.calc.errors;

import java.io.DataOutputStream;
import java.nio.ShortBuffer;

public class ConversionException extends RuntimeException {
    public static final class ErrorCodes {
        public static final int GENERAL = -1;
        public static final int NO_CURRENCY = -101;
        public static final int ROMAN_EXCEED = -201;
        protected DataOutputStream output;
        public static final int TEMPERATURE_LOW = -3;

        public Throwable throwable() {
            return null;
        }
    }

    private CloneNotSupportedException cloneError;
    /**
     * ErrorMessages compares this against literals (-101, -201, -3) rather than the ErrorCodes
     * constants, so changing a constant here also needs a change there.
     */
    private int errorCode;
    protected ShortBuffer buffer;
    private static final long serialVersion = 1L;

    public ConversionException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    protected Double scaleFactor() {
        return null;
    }

    public NoSuchMethodException rootCause() {
        return null;
    }

    protected StringBuilder details() {
        return null;
    }
}
