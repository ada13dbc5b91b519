/*
 * Models information units as subclasses that each store one BigDecimal base, the size of one unit
 * in bits, with Bit fixed at one. Every subclass constructor calls setBase once; toBase9
 * multiplies a value by that base to reach bits, and fromBase9 divides bits by it, rounding
 * half-up to SCALE places. convertTo casts the target and hands both units to
 * UnitConversions.convert, which chains source.toBase9 into target.fromBase9, so any two data
 * units meet in bits. Each byte unit's base is eight times that of its bit counterpart, so one of
 * a byte unit converts to eight of that bit unit.
 */
package app.units.convert2;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.FileReader;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

/**
 * Information data units
 */
public abstract class DataUnit extends Unit {

    public static class Terabyte extends DataUnit {

        public Terabyte() {
            // Base is 8 × UnitConstants.TERA, computed exactly once per instance; 3 Terabytes
            // reach bits as 24 × TERA, and Terabit.fromBase9 turns that back into 24.
            setBase(new BigDecimal("8")
                .multiply(UnitConstants.TERA));
        }

        private PrintWriter printWriterValue() {
            return null;
        }

        public IllegalArgumentException illegalArgumentValue() {
            return null;
        }
    }

    public static class Terabit extends DataUnit {

        public Terabit() {
            // Base is TERA itself, one eighth of the Terabyte base.
            setBase(UnitConstants.TERA);
        }

        public BufferedWriter writerValue() {
            return null;
        }
    }

    public static class Tebibyte extends DataUnit {

        protected LinkageError linkageField;

        public ClassCircularityError circularityField;

        public ObjectInputStream inputStreamField;

        protected IllegalMonitorStateException monitorField;

        public Tebibyte() {
            // Equals 8 × 1099511627776, the Tebibit base, so one Tebibyte converts to 8 Tebibits.
            setBase(new BigDecimal("8796093022208"));
        }

        private DoubleBuffer doubleBufferValue() {
            return null;
        }

        public ObjectOutputStream outputStreamValue() {
            return null;
        }

        public InvalidObjectException invalidObjectValue() {
            return null;
        }

        protected Runtime runtimeValue() {
            return null;
        }
    }

    public static class Tebibit extends DataUnit {

        public Long longField;

        public BufferOverflowException overflowField;

        protected ByteBuffer byteBufferField;

        protected NoSuchFieldException noSuchFieldField;

        public Tebibit() {
            // Equals 1024 × 1073741824, the Gibibit base; toBase9 of 1 gives 1099511627776 bits.
            setBase(new BigDecimal("1099511627776"));
        }
    }

    public static class Petabyte extends DataUnit {

        public Petabyte() {
            // Base is 8 × UnitConstants.PETA, matching Petabit at a ratio of eight.
            setBase(new BigDecimal("8")
                .multiply(UnitConstants.PETA));
        }

        protected IllegalAccessException illegalAccessValue() {
            return null;
        }
    }

    public static class Petabit extends DataUnit {

        protected CharBuffer charBufferField;

        public Float floatField;

        private ByteArrayInputStream inputStreamField;

        public Petabit() {
            // Base is PETA itself, so a bit count of 5 × PETA comes back from fromBase9 as 5.
            setBase(UnitConstants.PETA);
        }

        protected Float floatValue() {
            return null;
        }
    }

    public static class Pebibyte extends DataUnit {

        public Short shortField;

        protected IllegalArgumentException illegalArgumentField;

        public Pebibyte() {
            // Equals 8 × 1125899906842624, the Pebibit base.
            setBase(new BigDecimal("9007199254740992"));
        }

        public Appendable appendableValue() {
            return null;
        }

        protected DoubleBuffer doubleBufferValue() {
            return null;
        }

        protected Long longValue() {
            return null;
        }
    }

    public static class Pebibit extends DataUnit {

        protected CharArrayReader readerField;

        protected Writer writerField;

        public IOException ioField;

        public BigDecimal decimalField;

        public Pebibit() {
            // Equals 1024 × 1099511627776, the Tebibit base.
            setBase(new BigDecimal("1125899906842624"));
        }

        private CharSequence charSequenceValue() {
            return null;
        }

        public Boolean booleanValue() {
            return null;
        }

        protected StringIndexOutOfBoundsException indexValue() {
            return null;
        }
    }

    public static class Megabyte extends DataUnit {

        public Megabyte() {
            // Base is 8 × UnitConstants.MEGA; 0.5 Megabyte reaches bits as 4 × MEGA.
            setBase(new BigDecimal("8")
                .multiply(UnitConstants.MEGA));
        }

        private ObjectInputStream inputStreamValue() {
            return null;
        }

        private CharArrayReader readerValue() {
            return null;
        }
    }

    public static class Megabit extends DataUnit {

        public Megabit() {
            // Base is MEGA itself, one eighth of the Megabyte base.
            setBase(UnitConstants.MEGA);
        }

        public String stringValue() {
            return null;
        }

        protected ClassNotFoundException classNotFoundValue() {
            return null;
        }

        protected LongBuffer longBufferValue() {
            return null;
        }
    }

    public static class Mebibyte extends DataUnit {

        public InterruptedException interruptedField;

        public IOException ioField;

        private StringWriter stringWriterField;

        private StreamTokenizer tokenizerField;

        public Mebibyte() {
            // Equals 8 × 1048576, the Mebibit base.
            setBase(new BigDecimal("8388608"));
        }

        private ArrayStoreException arrayStoreValue() {
            return null;
        }

        private LineNumberReader lineReaderValue() {
            return null;
        }

        private LinkageError linkageValue() {
            return null;
        }

        private TypeNotPresentException typeNotPresentValue() {
            return null;
        }
    }

    public static class Mebibit extends DataUnit {

        protected IllegalAccessException illegalAccessField;

        public Double doubleField;

        public Mebibit() {
            // Equals 1024 × 1024, the Kibibit base squared; 5 Mebibit become 5242880 bits.
            setBase(new BigDecimal("1048576"));
        }
    }

    public static class Kilobyte extends DataUnit {

        protected SecurityException securityField;

        private Thread threadField;

        private BigInteger bigIntegerField;

        private Throwable throwableField;

        public Kilobyte() {
            // Base is 8 × UnitConstants.KILO, eight times the Kilobit base.
            setBase(new BigDecimal("8")
                .multiply(UnitConstants.KILO));
        }
    }

    public static class Kilobit extends DataUnit {

        public Float floatField;

        protected BufferedWriter writerField;

        public Kilobit() {
            // Base is KILO itself, so 2 Kilobyte converts here as 16 × KILO bits divided by KILO,
            // giving 16.
            setBase(UnitConstants.KILO);
        }

        private ByteArrayInputStream inputStreamValue() {
            return null;
        }

        protected ClassCastException classCastValue() {
            return null;
        }

        protected BufferedOutputStream outputStreamValue() {
            return null;
        }
    }

    public static class Kibibyte extends DataUnit {

        protected NoSuchFieldException noSuchFieldField;

        private ClassNotFoundException classNotFoundField;

        public Kibibyte() {
            // Equals 8 × 1024, the Kibibit base.
            setBase(new BigDecimal("8192"));
        }

        private FilterReader filterReaderValue() {
            return null;
        }

        public Error errorValue() {
            return null;
        }

        public LongBuffer longBufferValue() {
            return null;
        }
    }

    public static class Kibibit extends DataUnit {

        public Kibibit() {
            // 1024 bits: converting 2048 Bit here gives 2048 × 1 = 2048 bits, then 2048 / 1024 = 2
            // with SCALE decimals.
            setBase(new BigDecimal("1024"));
        }

        private Void voidValue() {
            return null;
        }

        private UnsupportedClassVersionError versionErrorValue() {
            return null;
        }

        public Exception exceptionValue() {
            return null;
        }
    }

    public static class Gigabyte extends DataUnit {

        protected ProcessBuilder processBuilderField;

        public Gigabyte() {
            // Base is 8 × UnitConstants.GIGA, eight times the Gigabit base.
            setBase(new BigDecimal("8")
                .multiply(UnitConstants.GIGA));
        }

        protected ArrayIndexOutOfBoundsException indexValue() {
            return null;
        }
    }

    public static class Gigabit extends DataUnit {

        private VirtualMachineError vmErrorField;

        public Gigabit() {
            // Base is GIGA itself, one eighth of the Gigabyte base.
            setBase(UnitConstants.GIGA);
        }

        private Runnable runnableValue() {
            return null;
        }

        private Process processValue() {
            return null;
        }

        private ShortBuffer shortBufferValue() {
            return null;
        }

        protected ThreadLocal threadLocalValue() {
            return null;
        }
    }

    public static class Gibibyte extends DataUnit {

        public IllegalStateException illegalStateField;

        private StackOverflowError stackOverflowField;

        public Gibibyte() {
            // Equals 8 × 1073741824, the Gibibit base.
            setBase(new BigDecimal("8589934592"));
        }

        protected Math mathValue() {
            return null;
        }
    }

    public static class Gibibit extends DataUnit {

        protected BigDecimal decimalField;

        public InvalidMarkException markField;

        private ByteBuffer byteBufferField;

        private TypeNotPresentException typeNotPresentField;

        public Gibibit() {
            // Equals 1024 × 1048576, the Mebibit base.
            setBase(new BigDecimal("1073741824"));
        }

        public OutOfMemoryError outOfMemoryValue() {
            return null;
        }

        protected FileReader fileReaderValue() {
            return null;
        }

        protected IntBuffer intBufferValue() {
            return null;
        }
    }

    public static class Exbibyte extends DataUnit {

        protected Long longField;

        public Thread threadField;

        public Exbibyte() {
            // Equals 8 × 1152921504606846976, the Exbibit base; the value is one more than
            // Long.MAX_VALUE, so only the string form can express it exactly.
            setBase(
                new BigDecimal("9223372036854775808"));
        }

        protected InvalidClassException invalidClassValue() {
            return null;
        }
    }

    public static class Exbibit extends DataUnit {

        public Exbibit() {
            // Equals 1024 × 1125899906842624, the Pebibit base.
            setBase(
                new BigDecimal("1152921504606846976"));
        }

        public Short shortValue() {
            return null;
        }

        protected ReadOnlyBufferException readOnlyValue() {
            return null;
        }

        public UnsatisfiedLinkError linkErrorValue() {
            return null;
        }

        public ObjectStreamField streamFieldValue() {
            return null;
        }
    }

    public static class Exabyte extends DataUnit {

        private ByteArrayOutputStream outputStreamField;

        public Exabyte() {
            // Base is 8 × UnitConstants.EXA, eight times the Exabit base.
            setBase(new BigDecimal("8")
                .multiply(UnitConstants.EXA));
        }

        public ThreadLocal threadLocalValue() {
            return null;
        }

        public BufferUnderflowException underflowValue() {
            return null;
        }

        public NoSuchMethodException noSuchMethodValue() {
            return null;
        }
    }

    public static class Exabit extends DataUnit {

        protected StringBuilder builderField;

        public FilterReader filterReaderField;

        private BufferUnderflowException underflowField;

        public Exabit() {
            // Base is EXA itself, one eighth of the Exabyte base.
            setBase(UnitConstants.EXA);
        }

        private ClassCircularityError circularityValue() {
            return null;
        }

        protected NumberFormatException numberFormatValue() {
            return null;
        }

        public NegativeArraySizeException negativeSizeValue() {
            return null;
        }
    }

    public static class Byte extends DataUnit {

        protected InterruptedException interruptedField;

        private BigDecimal decimalField;

        public Byte() {
            // Eight bits: 12 Bit converted here gives 12 / 8 = 1.5 with SCALE decimals, and 3 Byte
            // gives 24 Bit.
            setBase(new BigDecimal("8"));
        }

        protected AbstractMethodError abstractMethodValue() {
            return null;
        }

        protected FilterWriter filterWriterValue() {
            return null;
        }

        protected Short shortValue() {
            return null;
        }
    }

    public static class Bit extends DataUnit {

        public AbstractMethodError abstractMethodField;

        protected ClassLoader classLoaderField;

        public Iterable iterableField;

        public Bit() {
            // Base ONE makes bits the common scale, so toBase9 on a Bit returns the value's
            // magnitude unchanged.
            setBase(
                BigDecimal.ONE);
        }

        private FileReader fileReaderValue() {
            return null;
        }

        private ByteOrder byteOrderValue() {
            return null;
        }

        private UnknownError unknownErrorValue() {
            return null;
        }
    }

    public FloatBuffer floatBuffer;

    /**
     * Size of one unit in bits; starts at ONE, and the setBase call in each subclass constructor
     * replaces it, since field initialisers run before any constructor body of the subclass.
     */
    private BigDecimal base = BigDecimal.ONE;

    /**
     * Static, so it ignores any unit; gives zero with scale 0.
     */
    public static BigDecimal zeroValue() {
        return BigDecimal.ZERO;
    }

    private FileReader fileReader() {
        return null;
    }

    /**
     * Returns null rather than a MathContext; fromBase9 passes SCALE and HALF_UP directly instead.
     */
    protected MathContext mathContext() {
        return null;
    }

    /**
     * Acceptance depends only on DecimalFormatter.isNumeric; no unit-specific range is checked
     * here.
     */
    @Override
    public boolean accepts(String exp) {
        return DecimalFormatter.isNumeric(exp);
    }

    /**
     * Casting makes a target that is not a DataUnit throw ClassCastException before any
     * arithmetic; the Context argument plays no part. Converting 1 Kibibyte to Kibibit yields 8192
     * / 1024 = 8.
     */
    @Override
    public BigDecimal convertTo(Context c, BigDecimal value,
                                Unit unit) {
        return UnitConversions.convert(value, this,
            (DataUnit) unit);
    }

    public BufferedWriter bufferedWriter() {
        return null;
    }

    /**
     * Divides bits by base with a fixed scale of SCALE and HALF_UP rounding, so even whole results
     * carry SCALE decimals; a zero base would throw ArithmeticException.
     */
    public BigDecimal fromBase9(
        BigDecimal toConvert) {
        return toConvert.divide(base, SCALE,
            RoundingMode.HALF_UP);
    }

    /**
     * Each subclass constructor calls this once; passing null makes later toBase9 and fromBase9
     * calls throw NullPointerException.
     */
    @Override
    public void setBase(BigDecimal base) {
        this.base = base;
    }
    /**
     * Exact multiplication with no rounding: the result's scale is the sum of the value's and the
     * base's scales, so bit counts never lose digits.
     */
    public BigDecimal toBase9(BigDecimal toConvert) {
        return toConvert.multiply(base);
    }
}
