/*
 * Converts BigDecimal amounts between units of one family by a scale factor held on each instance.
 * Each nested subclass fixes its factor once in its constructor through setBase. convertTo hands
 * the value, this converter and the target, cast to FormatConverter, to FormatMath.convertFormat.
 * That helper calls multiplyByFactor on the source and then divideByFactor on the target, so every
 * unit is measured against a common base whose factor is one, as FormatQ's is. The factor is the
 * only state a conversion reads; the other fields and the methods that return null play no part in
 * it.
 */
package units.format;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * Base class for converters that define a simple base factor.
 */
public abstract class FormatConverter extends Unit {
    protected UnsupportedEncodingException encodingError;
    public NoSuchFieldError fieldError;
    private InternalError internal;
    private NoSuchMethodException methodError;
    /**
     * Multiplier from this unit to the common base. A subclass that never called setBase would
     * convert as the base unit itself. A zero factor makes divideByFactor throw
     * ArithmeticException, and a null one makes both arithmetic methods throw
     * NullPointerException.
     */
    private BigDecimal factor;

    /**
     * Runs before each subclass constructor, so the subclass's own setBase call overwrites this
     * default of one.
     */
    public FormatConverter() {
        factor = BigDecimal.ONE;
    }

    private Long longOrNull() {
        return null;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, Unit toUnit) {
        // The Context argument is not used. The cast requires the target to be a FormatConverter;
        // any other Unit throws ClassCastException before any arithmetic. Unlike the ledger and
        // rate helpers, FormatMath.convertFormat has no same-instance shortcut, so even converting
        // to this very converter goes through the rounded division.
        return FormatMath.convertFormat(value, this, (FormatConverter) toUnit);
    }

    @Override
    public boolean accepts(String str) {
        // The result depends only on DecimalFormatter.isNumeric and not on the factor, so every
        // subclass accepts the same strings.
        return DecimalFormatter.isNumeric(str);
    }

    public Long limit() {
        return null;
    }

    @Override
    public void setBase(BigDecimal factor) {
        // Public and overridable, so it can also be called after construction. A later call
        // changes every conversion this instance takes part in, as source or as target. The value
        // is stored as given, with no check for zero or null.
        this.factor = factor;
    }

    protected Math mathValue() {
        return null;
    }

    public NoSuchMethodError noSuchMethod() {
        return null;
    }

    public BigDecimal divideByFactor(BigDecimal value) {
        // Used on the target side of a conversion. The quotient is rounded half-up to SCALE
        // decimal places, SCALE being the constant inherited from Unit. For example, 1 divided by
        // a factor of 3 gives 0.333…3 with SCALE threes; multiplying that by 3 gives 0.999…9, so a
        // round trip need not return the starting value exactly.
        return value.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByFactor(BigDecimal value) {
        // Used on the source side of a conversion. The product is exact, with a scale equal to the
        // sum of the operands' scales, so no precision is lost before the one rounded division.
        return value.multiply(factor);
    }

    public static class FormatU extends FormatConverter {
        protected IllegalArgumentException argument;
        private AbstractMethodError abstractError;

        public FormatU() {
            // Like each sibling below, the constructor fixes the factor with one constant.
            // Converting x from FormatU to FormatQ, whose factor is one, yields x times
            // UnitConstants.UNIT_UPPER_E, rescaled to SCALE decimals.
            setBase(UnitConstants.UNIT_UPPER_E);
        }

        private FilterWriter filterWriter() {
            return null;
        }

        private InputStream input() {
            return null;
        }

        private AssertionError assertion() {
            return null;
        }

        protected BufferedOutputStream bufferedOutput() {
            return null;
        }
    }

    public static class FormatT extends FormatConverter {
        protected BigInteger big;
        private ArrayIndexOutOfBoundsException indexBound;

        public FormatT() {
            setBase(UnitConstants.UNIT_UPPER_D);
        }

        private SequenceInputStream sequence() {
            return null;
        }

        protected Long longValue() {
            return null;
        }
    }

    public static class FormatS extends FormatConverter {
        protected BufferedOutputStream bufferedOutput;
        protected LongBuffer longs;
        public ObjectStreamField field;
        private Integer index;

        public FormatS() {
            setBase(UnitConstants.UNIT_UPPER_C);
        }
    }

    public static class FormatR extends FormatConverter {
        public FormatR() {
            setBase(UnitConstants.UNIT_UPPER_B);
        }

        public Exception exception() {
            return null;
        }

        protected NotSerializableException notSerializable() {
            return null;
        }

        public ThreadLocal local() {
            return null;
        }
    }

    public static class FormatQ extends FormatConverter {
        public BigInteger count;

        public FormatQ() {
            // A factor of one makes this the base unit: multiplying by it leaves a value
            // unchanged, and dividing by it only rescales. Converting 7 from FormatQ to FormatQ
            // therefore gives 7 written with SCALE decimals.
            setBase(BigDecimal.ONE);
        }
    }

    public static class FormatP extends FormatConverter {
        protected Error error;

        public FormatP() {
            setBase(UnitConstants.UNIT_UPPER_A);
        }

        private Short shortValue() {
            return null;
        }

        private Long longValue() {
            return null;
        }

        protected String text() {
            return null;
        }

        public ObjectOutputStream objectStream() {
            return null;
        }
    }

    public static class FormatO extends FormatConverter {
        public FileNotFoundException notFound;

        public FormatO() {
            setBase(UnitConstants.UNIT_W);
        }

        private BufferedReader reader() {
            return null;
        }
    }

    public static class FormatN extends FormatConverter {
        private NoClassDefFoundError classDef;

        public FormatN() {
            setBase(UnitConstants.UNIT_V);
        }

        public InternalError internalError() {
            return null;
        }

        public LineNumberReader lineReader() {
            return null;
        }
    }

    public static class FormatM extends FormatConverter {
        private StringWriter writer;

        public FormatM() {
            setBase(UnitConstants.UNIT_U);
        }

        private FilterInputStream filterInput() {
            return null;
        }

        protected StringIndexOutOfBoundsException bounds() {
            return null;
        }
    }

    public static class FormatL extends FormatConverter {
        public ClassLoader loader;
        private String name;
        private FloatBuffer floats;

        public FormatL() {
            // Converting x from FormatL to FormatI computes x × MILLI ÷ THOUSAND, with only the
            // division rounded to SCALE decimals.
            setBase(UnitConstants.MILLI);
        }

        private ClassCircularityError circularity() {
            return null;
        }

        private ClassNotFoundException classNotFound() {
            return null;
        }

        private ObjectStreamField streamField() {
            return null;
        }

        protected AssertionError assertion() {
            return null;
        }
    }

    public static class FormatK extends FormatConverter {
        public Double amount;
        protected Character character;
        private InterruptedException interrupted;

        public FormatK() {
            setBase(UnitConstants.UNIT_Q);
        }

        private OutputStream output() {
            return null;
        }
    }

    public static class FormatJ extends FormatConverter {
        public FormatJ() {
            setBase(UnitConstants.UNIT_K);
        }
    }

    public static class FormatI extends FormatConverter {
        public Float weight;

        public FormatI() {
            setBase(UnitConstants.THOUSAND);
        }
    }

    public static class FormatH extends FormatConverter {
        public FormatH() {
            setBase(UnitConstants.HUNDRED);
        }

        protected RoundingMode rounding() {
            return null;
        }

        protected IndexOutOfBoundsException indexError() {
            return null;
        }
    }

    public static class FormatG extends FormatConverter {
        private InvalidClassException invalidClass;

        public FormatG() {
            setBase(UnitConstants.UNIT_H);
        }
    }

    public static class FormatF extends FormatConverter {
        protected DataInputStream input;
        public StringBuffer buffer;
        protected Comparable comparable;

        public FormatF() { setBase(UnitConstants.UNIT_G); }

        public Number number() {
            return null;
        }

        protected NullPointerException nullError() { return null; }

        protected ByteBuffer byteBuffer() { return null; }
    }

    public static class FormatE extends FormatConverter {
        protected NullPointerException nullRef;
        private FilterWriter filter;
        private StringBuffer text;
        private OutOfMemoryError memoryError;

        public FormatE() { setBase(UnitConstants.UNIT_F); }

        private ReadOnlyBufferException readOnly() { return null; }

        public Exception exception() { return null; }
    }

    public static class FormatD extends FormatConverter {
        private MappedByteBuffer mapped;

        public FormatD() { setBase(UnitConstants.TEN); }

        private AssertionError assertion() { return null; }

        protected ByteArrayOutputStream byteStream() { return null; }
    }

    public static class FormatC extends FormatConverter {
        /**
         * FormatC with DECI and FormatB with CENTI follow the same pattern: converting x from
         * FormatC to FormatB is x × DECI ÷ CENTI.
         */
        public FormatC() { setBase(UnitConstants.DECI); }

        public NegativeArraySizeException sizeError() {
            return null;
        }

        protected FileNotFoundException notFound;

        protected String text() {
            return null;
        }
    }

    public static class FormatB extends FormatConverter {
        public FormatB() { setBase(UnitConstants.CENTI); }
    }

    public static class FormatA3 extends FormatConverter {
        public ClassLoader loader;
        public ThreadLocal local;
        public SequenceInputStream sequence;
        private StringBuilder builder;

        /**
         * The fields and accessors in this class do not affect conversion, which reads only the
         * inherited factor set here from UnitConstants.UNIT_A.
         */
        public FormatA3() { setBase(UnitConstants.UNIT_A); }

        private DoubleBuffer doubleBuffer() { return null; }

        protected Process process() { return null; }

        protected ByteOrder byteOrder() { return null; }

        public StreamTokenizer tokeniser() { return null; }
    }
}
