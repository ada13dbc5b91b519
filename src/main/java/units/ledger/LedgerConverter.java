/*
 * Scales BigDecimal amounts between ledger units by a factor held on each instance, which each
 * nested subclass fixes in its constructor via setBase. convertTo passes the value, this converter
 * and the target, cast to LedgerConverter, to LedgerMath.convert. When source and target are the
 * same instance, that helper skips all arithmetic. Otherwise it multiplies by the source factor
 * and divides by the target factor, rounding half-up to SCALE decimals. A zero result comes back
 * as BigDecimal.ZERO.
 */
package units.ledger;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InvalidObjectException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.FloatBuffer;
import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;

/**
 * Base class for converters that scale values by a fixed factor.
 */
public abstract class LedgerConverter extends Unit {
    protected StringBuilder builder;
    /**
     * Multiplier from this unit to the common base. Zero makes divideByFactor throw
     * ArithmeticException, and null makes both arithmetic methods throw NullPointerException.
     */
    private BigDecimal factor;

    public LedgerConverter() {
        factor = BigDecimal.ONE;
    }

    /**
     * Returns the same canonical zero that LedgerMath.convert substitutes for any zero result,
     * whatever its scale.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private OutputStream outputStream() {
        return null;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, Unit toUnit) {
        // Context is ignored, and a target that is not a LedgerConverter throws
        // ClassCastException. Converting to this same instance returns the value with its original
        // scale, not rescaled.
        return LedgerMath.convert(value, this, (LedgerConverter) toUnit);
    }

    @Override
    public boolean accepts(String str) {
        // Depends only on DecimalFormatter.isNumeric, so every subclass accepts the same strings.
        return DecimalFormatter.isNumeric(str);
    }

    @Override
    public void setBase(BigDecimal factor) {
        // Stored without validation, and it may be called again after construction, which changes
        // later conversions on either side.
        this.factor = factor;
    }

    public BigDecimal divideByFactor(BigDecimal value) {
        // Target side: rounds half-up to SCALE decimals, so 1 divided by a factor of 3 keeps SCALE
        // digits of threes.
        return value.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByFactor(BigDecimal value) {
        // Source side: exact, so the only rounding in a conversion happens in divideByFactor.
        return value.multiply(factor);
    }

    public static class LedgerJ extends LedgerConverter {
        protected Short shortValue;

        public LedgerJ() {
            // LedgerJ and LedgerI both use factor one but are different classes, so converting 2.5
            // from one to the other fails the reference check in LedgerMath and returns 2.5
            // rescaled to SCALE decimals. Converting a LedgerJ to itself returns 2.5 untouched.
            setBase(BigDecimal.ONE);
        }

        public ReadOnlyBufferException readOnly() {
            return null;
        }

        public NoSuchMethodError noSuchMethod() {
            return null;
        }

        public Runnable task() {
            return null;
        }
    }

    public static class LedgerI extends LedgerConverter {
        private InvalidObjectException invalidObject;

        public LedgerI() {
            setBase(BigDecimal.ONE);
        }

        protected Float floatValue() {
            return null;
        }

        protected Integer intValue() {
            return null;
        }
    }

    public static class LedgerH extends LedgerConverter {
        protected Comparable comparable;
        public BigDecimal amount;
        private Float weight;

        public LedgerH() {
            setBase(UnitConstants.UNIT_W);
        }
    }

    public static class LedgerG extends LedgerConverter {
        protected Number number;
        protected UnsupportedOperationException unsupported;
        private StringIndexOutOfBoundsException bounds;

        public LedgerG() {
            setBase(UnitConstants.UNIT_U);
        }

        protected ByteArrayOutputStream byteStream() {
            return null;
        }
    }

    public static class LedgerF extends LedgerConverter {
        public LedgerF() {
            setBase(UnitConstants.MILLI);
        }

        private FilterOutputStream filterStream() {
            return null;
        }

        public IOException ioError() {
            return null;
        }
    }

    public static class LedgerE extends LedgerConverter {
        private RoundingMode rounding;

        public LedgerE() {
            setBase(UnitConstants.UNIT_Q);
        }

        private String label() {
            return null;
        }

        protected IllegalArgumentException argumentError() {
            return null;
        }

        public StrictMath math() {
            return null;
        }
    }

    public static class LedgerD extends LedgerConverter {
        public FloatBuffer floats;

        public LedgerD() {
            setBase(UnitConstants.UNIT_K);
        }

        public NoSuchMethodException noMethod() {
            return null;
        }

        public IllegalStateException stateError() {
            return null;
        }

        public BigDecimal total() {
            return null;
        }
    }

    public static class LedgerC extends LedgerConverter {
        public StrictMath math;
        public FilterReader reader;
        public FileDescriptor descriptor;

        public LedgerC() {
            setBase(UnitConstants.THOUSAND);
        }

        protected PrintStream printStream() {
            return null;
        }
    }

    public static class LedgerB3 extends LedgerConverter {
        public FloatBuffer buffer;

        public LedgerB3() {
            // Converting x from LedgerB3 to LedgerC computes x × MICRO ÷ THOUSAND, with only the
            // division rounded.
            setBase(UnitConstants.MICRO);
        }

        public ObjectOutputStream objectStream() {
            return null;
        }

        public NegativeArraySizeException sizeError() {
            return null;
        }
    }

    public static class LedgerA extends LedgerConverter {
        protected InterruptedIOException interrupted;
        protected Integer count;

        public LedgerA() {
            setBase(UnitConstants.UNIT_Y);
        }

        protected InvalidMarkException markError() {
            return null;
        }

        protected Runnable runner() {
            return null;
        }
    }
}
