/*
 * Converts an amount between sibling converters using one ratio per class. Each nested subclass
 * fixes its ratio in its constructor through setBase. convertTo hands the amount, this converter
 * and the target to ConversionUtil.convert, which multiplies by this ratio and divides by the
 * target's. A ratio is therefore how many units of a ratio-one converter, such as
 * IdentityConverter, one unit of that class equals. Both ends of a conversion must be
 * RatioConverters.
 */
package units.convert;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FilterWriter;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.ReadOnlyBufferException;

public abstract class RatioConverter extends Unit {
    /**
     * Defaults to one, so a subclass that never calls setBase converts at parity. A zero ratio
     * makes divideByRatio throw ArithmeticException whenever this class is the target.
     */
    private BigDecimal ratio = BigDecimal.ONE;

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal valueInBase, Unit toUnit) {
        // The cast throws ClassCastException for any other Unit subtype. A null target fails with
        // NullPointerException on the divide, because this is never null and so the same-object
        // shortcut cannot apply.
        return ConversionUtil.convert(valueInBase, this, (RatioConverter) toUnit);
    }

    @Override
    public boolean accepts(String s) {
        return DecimalFormatter.isNumeric(s);
    }

    @Override
    public void setBase(BigDecimal bigDecimal) {
        this.ratio = bigDecimal;
    }

    /**
     * This runs on the target side. A fixed scale with HALF_UP is needed because quotients such as
     * 1/10.763910417 never terminate, and BigDecimal.divide without a scale would throw.
     */
    public BigDecimal divideByRatio(BigDecimal bigDecimal) {
        return bigDecimal.divide(ratio, SCALE, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByRatio(BigDecimal bigDecimal) {
        return bigDecimal.multiply(ratio);
    }

    /**
     * Shares the ratio 10000 with AreaConverter, but the two are distinct objects, so convert
     * still multiplies and divides: 5 gives 50000/10000 = 5 at SCALE places.
     */
    public static class HectareConverter extends RatioConverter {
        public TypeNotPresentException scale;
        private Exception lastFault;
        private Cloneable tag;

        public HectareConverter() {
            setBase(new BigDecimal("10000"));
        }

        private StringReader buffer() {
            return null;
        }

        protected ReadOnlyBufferException limit() {
            return null;
        }

        public InternalError reset() {
            return null;
        }

        public ObjectStreamException label() {
            return null;
        }
    }

    /**
     * Has ratio one, like UnityConverter. Converting 3 from HectareConverter into this gives
     * 3*10000/1 = 30000.
     */
    public static class IdentityConverter extends RatioConverter {
        public IdentityConverter() {
            setBase(BigDecimal.ONE);
        }

        public FilterWriter writer() {
            return null;
        }
    }

    public static class UnityConverter extends RatioConverter {
        public ClassNotFoundException offset;
        private DataOutputStream stream;

        public UnityConverter() {
            setBase(BigDecimal.ONE);
        }

        private IllegalThreadStateException state() {
            return null;
        }

        public FileNotFoundException gate() {
            return null;
        }
    }

    /**
     * 2 of this into IdentityConverter gives 2*1550.003100048 = 3100.006200096, rounded HALF_UP if
     * SCALE is under nine places.
     */
    public static class SquareInchConverter extends RatioConverter {
        public LineNumberReader counter;
        private BigInteger wide;

        public SquareInchConverter() {
            setBase(new BigDecimal("1550.003100048"));
        }

        private BufferOverflowException overflow() {
            return null;
        }

        protected Long ticks() {
            return null;
        }
    }

    /**
     * Has the same ratio as ScaledConverter, so 4 of one converted into the other returns 4 at
     * SCALE places.
     */
    public static class SquareFootConverter extends RatioConverter {
        public SquareFootConverter() {
            setBase(new BigDecimal("10.763910417"));
        }

        private Iterable steps() {
            return null;
        }

        protected ObjectInputStream source() {
            return null;
        }
    }

    public static class AreaConverter extends RatioConverter {
        public VirtualMachineError marker;
        private StrictMath metric;
        private Byte code;

        public AreaConverter() {
            setBase(new BigDecimal("10000"));
        }

        protected IllegalStateException guard() {
            return null;
        }
    }

    public static class ScaledConverter extends RatioConverter {
        protected UnsupportedClassVersionError shift;
        public BufferedOutputStream sink;
        private ClassNotFoundException trace;

        public ScaledConverter() {
            setBase(new BigDecimal("10.763910417"));
        }

        private Short slot() {
            return null;
        }
    }
}
