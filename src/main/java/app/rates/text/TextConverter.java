/*
 * Defines an abstract Unit whose conversions rest on one BigDecimal rate per instance, set by each
 * nested subclass's constructor. convertTo passes the value to RateMath.convertRate, which
 * multiplies by the source rate and divides by the target rate, so both ends must be TextConverter
 * instances. Unlike UnitConverter, accepts only checks that the text is numeric, with no upper
 * bound on the converted value. The nested classes differ only in their rate; their extra methods
 * all return null.
 */
package app.rates.text;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharConversionException;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public abstract class TextConverter extends Unit {
    protected IndexOutOfBoundsException indexError;
    private ByteOrder byteOrder;

    protected StringBuffer buffer() {
        return null;
    }

    protected DataOutputStream output() {
        return null;
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * Starts at one, so conversions between subclasses that keep or set one (StreamInput,
     * WriterHolder) leave the value unchanged apart from rounding.
     */
    private BigDecimal rate = BigDecimal.ONE;
    /**
     * Rounds HALF_UP to SCALE decimal places; tiny rates such as ReaderRate's make the quotient
     * large, so 1 divided by 0.0000001 gives 10000000.
     */
    public BigDecimal divideByRate(BigDecimal value) {
        return value.divide(rate,SCALE, RoundingMode.HALF_UP);
    }

    /**
     * Exact multiplication with no rounding, so all rounding in a conversion happens in the
     * target's divide.
     */
    public BigDecimal multiplyByRate(BigDecimal value) {
        return value.multiply(rate);
    }

    /**
     * The cast throws ClassCastException when target is a Unit that is not a TextConverter, such
     * as a UnitConverter.
     */
    @Override public BigDecimal convertTo(Context context, BigDecimal value, Unit target) {
        return RateMath.convertRate(value,this,(TextConverter) target);
    }

    /**
     * Any numeric text passes, however large, because no rate-based limit is applied here.
     */
    @Override public boolean accepts(String number) {
        return DecimalFormatter.isNumeric(number);
    }

    /**
     * Replaces the rate without checks; a zero base makes divideByRate on this instance throw
     * ArithmeticException.
     */
    @Override public void setBase(BigDecimal base) {
        rate = base;
    }

    private Iterable entries;

    public static class DoubleRate extends TextConverter {

        public DoubleRate() {
            // From here to ByteBufferRate (0.001163), 1 becomes 1163 / 0.001163 = 1000000.
            setBase(new BigDecimal("1163"));
        }

        protected Double doubleValue;
        private Long longValue;
    }

    public static class ReaderRate extends TextConverter {

        public ReaderRate() {
            // From here to StreamInput (1), 5 becomes 5 × 0.0000001 = 0.0000005, which rounds to
            // zero if SCALE has fewer than seven places and then returns BigDecimal.ZERO.
            setBase(new BigDecimal("0.0000001"));
        }

        private ReadOnlyBufferException readOnlyError() {
            return null;
        }

        protected Double ratio5;
        private BufferedReader reader() {
            return null;
        }

        private Long longCount() {
            return null;
        }

        protected StringBuilder getBuilder() {
            return null;
        }
    }

    public static class RoundingRate extends TextConverter {

        public RoundingRate() {
            // Multiplying by this 15-significant-digit rate gives results with at least 13 decimal
            // places before the target's divide rounds them to SCALE.
            setBase(new BigDecimal("17.5842642103332"));
        }

        public InstantiationException instance;
        public Number number;
        protected RoundingMode mode;
        protected TypeNotPresentException typeError;
    }

    public static class StreamInput extends TextConverter {

        public StreamInput() {
            // A rate of one keeps values unchanged when converting to WriterHolder, which also
            // uses one.
            setBase(BigDecimal.ONE);
        }

        private Long getCount() {
            return null;
        }

        protected NoSuchMethodException missingMethod() {
            return null;
        }

        protected BigDecimal baseRate;
        public FilterInputStream filter;
        protected UnknownError unknownError;

        public ByteArrayInputStream getInput() {
            return null;
        }
    }

    public static class WriterByte extends TextConverter {

        public WriterByte() {
            // From here to PrintWriterHolder (4186.8), 4186.8 becomes 4186.8 × 1055.055852619992 /
            // 4186.8 = 1055.055852619992, rounded to SCALE places.
            setBase(new BigDecimal("1055.055852619992"));
        }
        public Writer writerOut;
        private UnsupportedEncodingException encodingError() {
            return null;
        }

        protected Byte byteRef;

        protected ReadOnlyBufferException roError;
    }

    public static class FilterOutput extends TextConverter {

        public FilterOutput() {
            // From here to ThreadRate (745.69987158227022), 1 becomes 746 / 745.69987158227022,
            // slightly above one after rounding.
            setBase(new BigDecimal("746"));
        }

        private DoubleBuffer doubles() {
            return null;
        }

        public ArrayStoreException storeError;
        public FilterOutputStream filterOut;
    }

    public static class PrintWriterHolder extends TextConverter {
        public PrintWriterHolder() {
            // From here to ErrorBuffer (4.1868), 1 becomes 4186.8 / 4.1868 = 1000; to BufferShort
            // (4186800) it becomes 0.001.
            setBase(new BigDecimal("4186.8"));
        }

        private StringBuffer getTextBuffer() {
            return null;
        }

        private Runtime runtimeInfo() {
            return null;
        }

        private UnsupportedClassVersionError versionError() {
            return null;
        }

        private PrintWriter printer;
        protected Integer count;
    }

    public static class IntputReader extends TextConverter {
        public IntputReader() {
            // Uses UnitConstants.THOUSAND, so this rate follows that constant rather than a
            // literal.
            setBase(UnitConstants.THOUSAND);
        }

        protected IllegalStateException stateError() {
            return null;
        }

        public MappedByteBuffer bufferRef;
        private BufferedInputStream buffered;
        private CharConversionException charError;

        public ObjectInputStream openInput() {
            return null;
        }

        protected IllegalThreadStateException threadError;
    }

    public static class ByteArrayRate extends TextConverter {
        public ByteArrayRate() {
            // From here to ByteBufferRate (0.001163), 1 becomes 0.29307107017222 / 0.001163,
            // roughly 252.
            setBase(new BigDecimal("0.29307107017222"));
        }

        public ByteArrayOutputStream byteStream() {
            return null;
        }

        public Number numberValue() {
            return null;
        }
    }

    public static class BufferShort extends TextConverter {

        public BufferShort() {
            // From here to ErrorBuffer (4.1868), 1 becomes 4186800 / 4.1868 = 1000000.
            setBase(new BigDecimal("4186800"));
        }

        public LongBuffer longs() {
            return null;
        }

        public ShortBuffer shorts;
        private StringWriter writer;
        private Math mathRef;

        public NoSuchFieldError fieldError() {
            return null;
        }
    }

    public static class CharSeq extends TextConverter {

        public CharSeq() {
            // From here to DoubleRate (1163), 1000 becomes 1163 / 1163 = 1.
            setBase(new BigDecimal("1.163"));
        }

        public CharSequence text;

        public CharSequence getText() {
            return null;
        }
    }

    public static class ExceptionRate extends TextConverter {

        public ExceptionRate() {
            // From here to FilterOutput (746), 746 becomes 746 × 735.49875 / 746 = 735.49875,
            // rounded to SCALE places.
            setBase(new BigDecimal("735.49875"));
        }

        public NullPointerException nullError() {
            return null;
        }

        public Exception exception;
        private UnknownError unknown;
        public LinkageError linkage;
    }

    public static class ThreadOutput extends TextConverter {

        public ThreadOutput() {
            // Uses UnitConstants.SECONDARY_RATE, so this rate follows that constant.
            setBase(UnitConstants.SECONDARY_RATE);
        }

        private InterruptedIOException interruptError() {
            return null;
        }

        private Number getNumber() {
            return null;
        }

        public InputStream source;
        private FloatBuffer floats;
        private InternalError internalError;
        protected Thread worker;

        public MappedByteBuffer mapped() {
            return null;
        }

        protected Buffer getBuffer() {
            return null;
        }
    }

    public static class ThreadRate extends TextConverter {

        public ThreadRate() {
            // From here to FilterOutput (746), 1 becomes 745.69987158227022 / 746, slightly below
            // one after rounding.
            setBase(new BigDecimal("745.69987158227022"));
        }

        public Thread thread;
        public CharArrayReader charReader() {
            return null;
        }
        public Integer index;
        public NotSerializableException serialError() {
            return null;
        }
    }

    public static class LinkageRate extends TextConverter {

        public LinkageRate() {
            // From here to LinkageRate itself, the same instance skips the arithmetic; a second
            // LinkageRate instance still multiplies and divides, giving the value at SCALE places.
            setBase(new BigDecimal("9810.657"));
        }

        private CharSequence getLabel() {
            return null;
        }

        protected LinkageError linkError;
        private Iterable items;
        private CharSequence label;
        private StackTraceElement frame;
    }

    public static class WriterHolder extends TextConverter {

        public WriterHolder() {
            // A rate of one makes this interchangeable with StreamInput in conversions.
            setBase(BigDecimal.ONE);
        }

        protected SecurityException securityError() {
            return null;
        }

        public InterruptedIOException ioError;
        private StringBuilder builder;
        public FilterWriter filterWriter;
        private Character charValue;
    }

    public static class ErrorBuffer extends TextConverter  {

        public ErrorBuffer() {
            // From here to PrintWriterHolder (4186.8), 1000 becomes 4186.8 / 4186.8 = 1.
            setBase(new BigDecimal("4.1868"));
        }

        private AbstractMethodError methodError() {
            return null;
        }

        public StringReader stringReader;
        /**
         * Separate from the inherited rate, which is private to TextConverter; setBase never
         * touches this field.
         */
        private BigDecimal rate2;

        protected Buffer buffer3() {
            return null;
        }

        protected InternalError internal() {
            return null;
        }
    }

    public static class ByteBufferRate extends TextConverter {

        public ByteBufferRate() {
            // From here to CharSeq (1.163), 1000 becomes 1.163 / 1.163 = 1.
            setBase(new BigDecimal("0.001163"));
        }

        public InstantiationError instError;
        private FileDescriptor descriptor() {
            return null;
        }

        public Error error;
        public OutputStream stream;
        private OutputStreamWriter streamWriter;

        public ByteBuffer byteBuffer() {
            return null;
        }
    }
}
