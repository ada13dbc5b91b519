/*
 * Converts BigDecimal amounts between units defined by one scale factor each. convertTo casts the
 * target to ScaleBase and calls ScaleHelper.convert. Unless both units are the same instance, that
 * method takes the target's toBase11 of this unit's fromBase11, which is value × this factor /
 * target factor, rounded half-up to SCALE places. Any zero result is returned as BigDecimal.ZERO.
 * Nested subclasses set their factor in the constructor through setBase and add no arithmetic of
 * their own.
 */
package app.money;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public abstract class ScaleBase extends Unit {

    protected ArrayStoreException storeError;

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private Buffer bufferNote() {
        return null;
    }

    private BufferOverflowException overflowNote() {
        return null;
    }

    private NumberFormatException formatNote() {
        return null;
    }

    public BigDecimal decimalZero() {
        return null;
    }

    /**
     * Defaults to one until setBase runs. Every nested subclass constructor sets it, and because
     * the field initializer runs first, the constructor's value is the one kept.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convertTo(Context c, BigDecimal value, Unit convertTo) {
        // The Context argument is not used. A target from another Unit family throws
        // ClassCastException here, before any arithmetic.
        return ScaleHelper.convert(value, this, (ScaleBase) convertTo);
    }

    /**
     * Division by a zero factor throws ArithmeticException. Otherwise the result has exactly SCALE
     * decimal places: for ScaleK, 72 / 0.06 = 1200, padded to SCALE places.
     */
    public BigDecimal toBase11(BigDecimal value) {
        return value.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    /**
     * Exact multiplication with no rounding, so intermediate values can carry many digits: for
     * ScaleF, 2 × 96485.3399 = 192970.6798.
     */
    public BigDecimal fromBase11(BigDecimal value) {
        return value.multiply(factor);
    }

    @Override
    public boolean accepts(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    @Override
    public void setBase(BigDecimal value) {
        // No validation: a null factor later throws NullPointerException in both conversions.
        // Calling this again changes the factor of this one instance only.
        factor = value;
    }

    public static class ScaleA extends ScaleBase {
        private String stringValue() {
            return null;
        }

        public Long longValue() {
            return null;
        }

        public Exception exceptionNote() {
            return null;
        }

        public ScaleA() {
            // From ScaleA into ScaleD the value is multiplied by TEN and divided by one.
            setBase(UnitConstants.TEN);
        }

    }

    public static class ScaleB extends ScaleBase {
        private Exception exceptionError;

        public OutOfMemoryError memoryNote;

        protected BufferedInputStream bufferedInput;
        protected String labelValue;

        public ScaleB() {
            // ScaleB and ScaleC differ only in their factors, so converting between them
            // multiplies by one constant and divides by the other.
            setBase(UnitConstants.SECONDS_PER_HOUR);
        }
    }

    public static class ScaleC extends ScaleBase {
        protected BufferUnderflowException underflowNote() {
            return null;
        }

        protected OutOfMemoryError memoryError;

        public ByteBuffer byteBuffer;

        public ScaleC() {
            setBase(UnitConstants.SECONDS_PER_MINUTE);
        }
    }

    public static class ScaleD extends ScaleBase {
        private StringBuilder builderValue() {
            return null;
        }

        public IllegalStateException stateError;

        private Void voidNote() {
            return null;
        }

        protected BigDecimal decimalValue;

        protected Boolean boolError;

        public ScaleD() {
            // ScaleD and ScaleE share the factor one, so a value passes between them unchanged
            // apart from rescaling to SCALE places.
            setBase(BigDecimal.ONE);
        }
    }

    public static class ScaleE extends ScaleBase {
        protected Void voidValue;

        private NoSuchMethodError methodNote() {
            return null;
        }

        private ObjectStreamException objectStreamNote() {
            return null;
        }

        public InputStreamReader streamReader;

        public Throwable throwableNote() {
            return null;
        }

        protected ByteArrayInputStream byteInput() {
            return null;
        }

        private NullPointerException pointerError;

        protected NumberFormatException formatError;

        public ScaleE() {
            setBase(BigDecimal.ONE);
        }
    }

    public static class ScaleF extends ScaleBase {
        protected Exception exceptionNote() {
            return null;
        }

        public ObjectInputStream objectInput;

        public ScaleF() {
            // Written as a string so the decimal digits are exact. Converting 2 from here into
            // ScaleD gives 192970.6798 / 1, rounded to SCALE places.
            setBase(new BigDecimal("96485.3399"));
        }
    }

    public static class ScaleG extends ScaleBase {
        public ProcessBuilder processNote() {
            return null;
        }

        protected CharConversionException conversionNote() {
            return null;
        }

        public ScaleG() {
            setBase(UnitConstants.THOUSAND);
        }
    }


    public static class ScaleH extends ScaleBase {
        private IllegalAccessError accessNote() {
            return null;
        }

        protected UnsupportedClassVersionError versionNote() {
            return null;
        }

        protected StringReader stringReader() {
            return null;
        }

        private CharArrayWriter writerNote() {
            return null;
        }

        public ScaleH() {
            setBase(UnitConstants.CONST_K);
        }
    }

    public static class ScaleI extends ScaleBase {
        private NoSuchFieldException fieldValue() {
            return null;
        }

        private OutputStream outputValue() {
            return null;
        }

        public ScaleI() {
            setBase(UnitConstants.CONST_Q);
        }
    }

    public static class ScaleJ extends ScaleBase {
        protected IllegalThreadStateException threadStateNote() {
            return null;
        }

        public InputStream inputNote() {
            return null;
        }

        protected LineNumberReader lineReader;

        protected Byte byteNote() {
            return null;
        }

        public StringBuilder builder;

        public ClassNotFoundException notFoundNote() {
            return null;
        }

        public ScaleJ() {
            // Converting 1 from ScaleJ into ScaleK gives 1 × 3.6 / 0.06 = 60. The reverse gives 60
            // × 0.06 = 3.60, then 3.60 / 3.6 = 1.
            setBase(new BigDecimal("3.6"));
        }
    }

    public static class ScaleK extends ScaleBase {
        protected NoSuchFieldException fieldNote() {
            return null;
        }

        private Boolean booleanNote() {
            return null;
        }

        protected OutputStream streamNote() {
            return null;
        }

        protected CharSequence charNote() {
            return null;
        }

        protected Exception exceptionValue;

        public ScaleK() {
            // A factor below one makes toBase11 enlarge the value: 3 divided by 0.06 is 50.
            setBase(new BigDecimal("0.06"));
        }
    }

    public static class ScaleL extends ScaleBase {
        protected CharSequence charValue;

        private Integer integerValue;

        public ScaleL() {
            // ScaleL and ScaleM both use MILLI, so converting between separate instances of them
            // keeps the value apart from rescaling.
            setBase(UnitConstants.MILLI);
        }
    }

    public static class ScaleM extends ScaleBase {
        protected BufferedReader reader;
        protected ObjectInputStream inputValue() {
            return null;
        }

        protected NumberFormatException formatValue() {
            return null;
        }

        public Short shortValue;
        private OutputStream outputNote() {
            return null;
        }

        private InstantiationError instantiationNote() {
            return null;
        }

        public ScaleM() {
            setBase(UnitConstants.MILLI);
        }
    }

    public static class ScaleN extends ScaleBase {
        public ScaleN() {
            // CONST_U is also used by ConverterK and ScaleEI, but values never cross families,
            // because convertTo casts the target to ScaleBase.
            setBase(UnitConstants.CONST_U);
        }
    }

}
