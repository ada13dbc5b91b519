/*
 * Converts BigDecimal amounts between rate units by a rate held on each instance, which each
 * nested subclass fixes in its constructor through setBase. convertTo casts the target to
 * RateConverter and calls RateMath.convertRate. That helper returns the value untouched when both
 * sides are the same instance. Otherwise it multiplies by the source rate and divides by the
 * target rate, rounding half-up to SCALE decimals, and turns any zero into BigDecimal.ZERO. Two of
 * the rates are derived from Math.PI at construction; the rest are written as fixed decimals.
 */
package units.rate;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;
import java.io.BufferedWriter;
import java.io.CharConversionException;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

/**
 * Abstract base class for rate-based converters.
 */
public abstract class RateConverter extends Unit {
    protected NullPointerException nullPointerError;
    protected AbstractMethodError abstractError;
    private Long rateLong;
    /**
     * Rate relative to the common base, whose rate is one as in UnitRate. A zero rate makes
     * divideByRate throw ArithmeticException.
     */
    private BigDecimal rate;

    public RateConverter() {
        rate = BigDecimal.ONE;
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, Unit toUnit) {
        // Context is unused, and a target of any other Unit type throws ClassCastException.
        return RateMath.convertRate(value, this, (RateConverter) toUnit);
    }

    @Override
    public boolean accepts(String str) {
        return DecimalFormatter.isNumeric(str);
    }

    @Override
    public void setBase(BigDecimal rate) {
        // Stored without validation, and it can be replaced after construction, which changes
        // every later conversion involving this instance.
        this.rate = rate;
    }

    public InterruptedIOException interruptedError() {
        return null;
    }

    public UnsatisfiedLinkError unsatisfiedError() {
        return null;
    }

    public BigDecimal divideByRate(BigDecimal value) {
        // Only this step rounds, half-up to SCALE decimals.
        return value.divide(rate, SCALE, RoundingMode.HALF_UP);
    }

    protected ArithmeticException arithmeticError() {
        return null;
    }

    public BigDecimal multiplyByRate(BigDecimal value) {
        // Exact product, with a scale equal to the sum of the operands' scales.
        return value.multiply(rate);
    }

    public static class PiReciprocalRate extends RateConverter {
        public ShortBuffer shortBuffer;
        private ArrayIndexOutOfBoundsException bound;
        private VerifyError verifyError;

        /**
         * new BigDecimal(Math.PI) holds the exact binary value of that double rather than pi
         * itself. The quotient is then rounded to SCALE decimals, so the rate carries that
         * double's approximation.
         */
        public PiReciprocalRate() {
            // 1 / pi
            setBase(BigDecimal.ONE.divide(new BigDecimal(Math.PI), SCALE, RoundingMode.HALF_UP));
        }

        public TypeNotPresentException typeError() {
            return null;
        }
    }

    public static class CharSeqRate extends RateConverter {
        public CharSequence sequence;
        private NullPointerException nullRef;
        private StrictMath math;
        private CharConversionException conversion;

        /**
         * Same rate as TenThousandRate, so converting 3 between the two gives 30000, which divides
         * back to 3 rescaled to SCALE decimals.
         */
        public CharSeqRate() {
            setBase(new BigDecimal("10000"));
        }

        private Buffer bufferValue() {
            return null;
        }

        private DoubleBuffer doubleBuffer() {
            return null;
        }

        public SequenceInputStream stream() {
            return null;
        }
    }

    public static class PiRate extends RateConverter {
        public ArrayIndexOutOfBoundsException bound;
        protected String text;
        protected ByteBuffer buffer;
        protected RandomAccessFile file;

        /**
         * Computed and rounded separately from PiReciprocalRate, so it need not equal exactly 1000
         * times that rate.
         */
        public PiRate() {
            // 1000 / pi
            setBase(new BigDecimal("1000").divide(new BigDecimal(Math.PI), SCALE, RoundingMode.HALF_UP));
        }

        private Runnable task() {
            return null;
        }
    }

    public static class UnitRate extends RateConverter {
        protected BigInteger integer;
        public InternalError internalError;

        public UnitRate() {
            setBase(BigDecimal.ONE);
        }
    }

    public static class TenThousandRate extends RateConverter {
        protected Double value;
        protected NegativeArraySizeException overflow;
        public StringBuffer label;
        protected InstantiationException instance;

        /**
         * Converting 3 to UnitRate gives 3 × 10000 = 30000, divided by one and rescaled; the
         * reverse turns 30000 back into 3.
         */
        public TenThousandRate() {
            setBase(new BigDecimal("10000"));
        }

        private Short shortValue() {
            return null;
        }

        protected IndexOutOfBoundsException indexError() {
            return null;
        }
    }

    public static class JRate extends RateConverter {
        protected LinkageError error;
        private BufferedWriter writer;

        public JRate() {
            setBase(UnitConstants.THOUSAND);
        }

        protected PrintWriter printWriter() {
            return null;
        }
    }

    public static class WriterRate extends RateConverter {
        private Writer writer;

        /**
         * The string constructor keeps the decimal exactly as written. Converting 2 to UnitRate
         * gives 3100.006200096 before rescaling.
         */
        public WriterRate() {
            setBase(new BigDecimal("1550.003100048"));
        }
    }

    public static class MappedRate extends RateConverter {
        protected MappedByteBuffer mapped;

        public MappedRate() {
            setBase(new BigDecimal("10.763910417"));
        }
    }
}
