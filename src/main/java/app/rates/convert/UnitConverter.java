/*
 * Defines an abstract Unit whose conversions rest on one BigDecimal rate per instance, set by each
 * nested subclass's constructor through setBase. convertTo passes the value to
 * ConversionMath.convertRate, which multiplies by the source rate and divides by the target rate,
 * so both ends must be UnitConverter instances. accepts limits input to numeric text whose value
 * times the rate is at most one million. The nested classes differ only in the rate they set;
 * their extra methods all return null.
 */
package app.rates.convert;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;

public abstract class UnitConverter extends Unit {
    protected BufferedOutputStream output;
    private FloatBuffer floatBuffer;

    public ObjectInputStream reader() {
        return null;
    }

    protected ByteArrayOutputStream stream() {
        return null;
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private ByteArrayOutputStream openBuffer() {
        return null;
    }

    /**
     * Defaults to one, so a subclass that never calls setBase behaves like BooleanConverter or
     * ErrorConverter.
     */
    private BigDecimal rate = BigDecimal.ONE;
    /**
     * Rounds HALF_UP to SCALE decimal places, so the result always carries that scale; a zero rate
     * throws ArithmeticException.
     */
    public BigDecimal divideByRate(BigDecimal value) {
        return value.divide(rate,SCALE, RoundingMode.HALF_UP);
    }

    /**
     * Exact multiplication with no rounding; the result's scale is the sum of both operands'
     * scales.
     */
    public BigDecimal multiplyByRate(BigDecimal value) {
        return value.multiply(rate);
    }

    /**
     * The cast throws ClassCastException when the target is a Unit that is not a UnitConverter,
     * such as a TextConverter.
     */
    @Override public BigDecimal convertTo(Context context, BigDecimal value, Unit target) {
        return ConversionMath.convertRate(value,this,(UnitConverter)target);
    }

    @Override public boolean accepts(String number) {
        // For a ProcessConverter with rate 17.85, "56022" gives 999992.7 and is accepted, while
        // "56023" gives 1000010.55 and is rejected. The numeric check runs first, so the
        // BigDecimal constructor only sees text that passed it.
        return DecimalFormatter.isNumeric(number) && multiplyByRate(new BigDecimal(number)).compareTo(BigDecimal.valueOf(1000000L)) <= 0;
    }

    /**
     * Replaces the rate without checks; a null base makes later multiplies and divides throw
     * NullPointerException.
     */
    @Override public void setBase(BigDecimal base) {
        rate = base;
    }

    public static class ProcessConverter extends UnitConverter {
        protected ObjectInputStream input;
        protected Runtime runtimeRef;
        private IntBuffer intBuffer;

        public ProcessConverter() {
            // Converting 2 from here to a DefaultConverter gives 2 × 17.85 = 35.70, then 35.70 /
            // 10 = 3.57 at SCALE places.
            setBase(new BigDecimal("17.85"));
        }

        private InvalidMarkException markError() {
            return null;
        }

        private ByteArrayOutputStream outStream() {
            return null;
        }

        private MappedByteBuffer mappedBuffer() {
            return null;
        }

        public ProcessBuilder openBuffer() {
            return null;
        }
    }

    public static class BooleanConverter extends UnitConverter {
        public Boolean flag;
        private OutputStreamWriter writer;

        public BooleanConverter() {
            setBase(BigDecimal.ONE);
        }

        public ArrayStoreException openBuffer() {
            return null;
        }
    }

    public static class DefaultConverter extends UnitConverter {
        public DefaultConverter() {
            // Converting 5 from here to a BooleanConverter gives 5 × 10 = 50, then 50 / 1 = 50 at
            // SCALE places.
            setBase(new BigDecimal("10"));
        }

        protected BigDecimal openBuffer() {
            return null;
        }

        public ClassCastException castError() {
            return null;
        }

        public RuntimeException runtimeError() {
            return null;
        }
    }

    public static class PrintingConverter extends UnitConverter {
        protected PrintStream printer;
        private DataOutputStream dataOut;
        private UnsatisfiedLinkError linkError;

        public PrintingConverter() {
            // Uses the shared UnitConstants.THOUSAND value, so this rate follows that constant.
            setBase(UnitConstants.THOUSAND);
        }

        protected MathContext openBuffer() {
            return null;
        }

        public Short lookupShort() {
            return null;
        }
    }

    public static class ErrorConverter extends UnitConverter {
        protected AbstractMethodError lastError;
        protected NumberFormatException parseError;
        private IllegalMonitorStateException monitorError;

        public ErrorConverter() {
            setBase(BigDecimal.ONE);
        }

        private BufferOverflowException overflowError() {
            return null;
        }

        protected ClassNotFoundException openBuffer() {
            return null;
        }

        public Runtime runtime() {
            return null;
        }

        protected Byte getByte() {
            return null;
        }
    }
}
