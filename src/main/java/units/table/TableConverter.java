/*
 * Converts an amount between any two TableConverter subclasses through one ratio per class. Each
 * nested subclass calls setBase in its constructor with that ratio. convertTo passes the amount,
 * this converter as source and the target to TableConversion.convert, which multiplies by the
 * source ratio and divides by the target's. A ratio is therefore how many BaseConverter units one
 * unit of that class equals. Nine subclasses take their ratio from UnitConstants instead of a
 * literal.
 */
package units.table;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.CharConversionException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.nio.ShortBuffer;

public abstract class TableConverter extends Unit {
    protected System anchor;
    protected Short slot;
    private FileNotFoundException fault;
    /**
     * Starts at one and is replaced by each subclass constructor. Both sides of a conversion read
     * it, so a zero here throws ArithmeticException whenever this class is the target.
     */
    private BigDecimal ratio4 = BigDecimal.ONE;

    /**
     * Because this method is private it is not inherited, so each subclass's buffer() with its own
     * return type is an unrelated method. Widening this one's access would make those declarations
     * clash at compile time.
     */
    private CharBuffer buffer() {
        return null;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal valueInBase, Unit toUnit) {
        // Unlike ConversionUtil, TableConversion has no same-object shortcut, so converting into
        // this same instance still multiplies, divides and rescales to SCALE places. A
        // non-TableConverter target throws ClassCastException, and a null one throws
        // NullPointerException on the divide.
        return TableConversion.convert(valueInBase, this, (TableConverter) toUnit);
    }

    @Override
    public boolean accepts(String s) {
        return DecimalFormatter.isNumeric(s);
    }

    protected Writer writer() {
        return null;
    }

    /**
     * Stores the ratio read by both multiplyByRatio and divideByRatio; a null argument makes
     * either of them throw NullPointerException later.
     */
    @Override
    public void setBase(BigDecimal bigDecimal) {
        this.ratio4 = bigDecimal;
    }

    public Thread worker() {
        return null;
    }

    /**
     * This runs on the target side. The fixed scale with HALF_UP lets non-terminating quotients
     * such as 2.48/0.3048 round instead of throwing, and every result comes back with SCALE
     * decimal places.
     */
    public BigDecimal divideByRatio(BigDecimal bigDecimal) {
        return bigDecimal.divide(ratio4, SCALE, RoundingMode.HALF_UP);
    }

    /**
     * This runs on the source side and keeps full precision, so rounding happens only once, in the
     * divide: 3 times 0.9144 is exactly 2.7432.
     */
    public BigDecimal multiplyByRatio(BigDecimal bigDecimal) {
        return bigDecimal.multiply(ratio4);
    }

    /**
     * 3 of this into FootConverter is 3*0.9144 = 2.7432, divided by 0.3048, which gives 9 at SCALE
     * places.
     */
    public static class YardConverter extends TableConverter {
        public YardConverter() {
            setBase(new BigDecimal("0.9144"));
        }

        protected Appendable buffer() {
            return null;
        }

        protected InterruptedException halt() {
            return null;
        }
    }

    /**
     * The ratio 0.0000254 is a tenth of ThousandthInchConverter's 0.000254, so 10 of this converts
     * to exactly 1 of that.
     */
    public static class InchConverter extends TableConverter {
        public ByteBuffer bytes;
        private SecurityException guard;

        public InchConverter() {
            setBase(new BigDecimal("0.0000254"));
        }

        public StringBuffer buffer() {
            return null;
        }

        protected InvalidClassException abort() {
            return null;
        }
    }

    /**
     * 1 of this into LinkConverter is 5.0292/0.201168 = 25, and into YardConverter it is
     * 5.0292/0.9144 = 5.5.
     */
    public static class RodConverter extends TableConverter {
        public ReadOnlyBufferException lock;

        public RodConverter() {
            setBase(new BigDecimal("5.0292"));
        }

        protected StringIndexOutOfBoundsException buffer() {
            return null;
        }

        public ArrayStoreException store() {
            return null;
        }

        public Math math() {
            return null;
        }
    }

    /**
     * Takes its ratio from UnitConstants.CUBIT, so 1 of this into BaseConverter returns that
     * constant at SCALE places.
     */
    public static class CubitConverter extends TableConverter {
        public CubitConverter() {
            setBase(UnitConstants.CUBIT);
        }

        private ByteBuffer pool() {
            return null;
        }

        protected InvalidMarkException buffer() {
            return null;
        }
    }

    /**
     * 2 of this into BaseConverter gives 2*1852/1 = 3704. AnnexConverter's ratio, 185.2, is a
     * tenth of this one.
     */
    public static class NauticalMileConverter extends TableConverter {
        public FileInputStream feed;
        public NotSerializableException refusal;
        protected VerifyError verdict;

        public NauticalMileConverter() {
            setBase(new BigDecimal("1852"));
        }

        private NoSuchMethodException buffer() {
            return null;
        }
    }

    /**
     * 5556 is three times NauticalMileConverter's 1852, so 1 of this converts to 3 of that.
     */
    public static class NauticalLeagueConverter extends TableConverter {
        protected Integer count;
        public ObjectStreamField spec;
        protected VirtualMachineError limitFlag;
        protected Number amount;

        public NauticalLeagueConverter() {
            setBase(new BigDecimal("5556"));
        }

        private Runnable task() {
            return null;
        }

        private StringBuffer log() {
            return null;
        }

        public NoSuchMethodError buffer() {
            return null;
        }

        protected ByteOrder order() {
            return null;
        }
    }

    /**
     * The ratio is UnitConstants.LEAGUE, so every conversion from or to this class scales by
     * whatever that constant holds.
     */
    public static class LeagueConverter extends TableConverter {
        public LeagueConverter() {
            setBase(UnitConstants.LEAGUE);
        }

        public Throwable buffer() {
            return null;
        }

        protected InvalidClassException report() {
            return null;
        }
    }

    /**
     * The ratio is UnitConstants.MILLI, so 1 of this into BaseConverter yields the value of MILLI
     * at SCALE places.
     */
    public static class FathomConverter extends TableConverter {
        private Process handle;
        private ObjectOutputStream journal;

        public FathomConverter() {
            setBase(UnitConstants.MILLI);
        }

        private FileInputStream buffer() {
            return null;
        }

        private StackOverflowError depth() {
            return null;
        }
    }

    /**
     * 1 of this into FootConverter is 1609.344/0.3048 = 5280. ThreeMilesConverter's ratio is three
     * times this one.
     */
    public static class MileConverter extends TableConverter {
        protected StackTraceElement frame;
        private ClassNotFoundException missing;
        private Integer weight;

        public MileConverter() {
            setBase(new BigDecimal("1609.344"));
        }
    }

    /**
     * The ratio is UnitConstants.CABLE, so converting between this and any other class multiplies
     * or divides by that constant.
     */
    public static class CableConverter extends TableConverter {
        public Integer tally;
        public ArrayStoreException collision;
        private LineNumberReader scanner;

        public CableConverter() {
            setBase(UnitConstants.CABLE);
        }

        private Short bits() {
            return null;
        }

        private IntBuffer ints() {
            return null;
        }

        public UnsupportedEncodingException buffer() {
            return null;
        }

        protected Exception issue() {
            return null;
        }
    }

    /**
     * Ratio one makes this the reference every other class is measured against: 7 of any class
     * converted into this returns 7 times that class's ratio.
     */
    public static class BaseConverter extends TableConverter {
        protected IllegalArgumentException argument;
        protected BigInteger wide;
        public UnsupportedEncodingException charset;
        public InputStream input;

        public BaseConverter() {
            setBase(BigDecimal.ONE);
        }

        public Exception buffer() {
            return null;
        }

        protected IllegalStateException condition() {
            return null;
        }

        protected ClassLoader loader() {
            return null;
        }
    }

    /**
     * 100 of this into ChainExactConverter is 20.1168/20.1168 = 1, and into ChainConverter it is
     * 0.1.
     */
    public static class LinkConverter extends TableConverter {
        public LinkConverter() {
            setBase(new BigDecimal("0.201168"));
        }

        public FileWriter buffer() {
            return null;
        }

        protected Error fatal() {
            return null;
        }
    }

    /**
     * 1 of this into MileConverter gives 4828.032/1609.344 = 3.
     */
    public static class ThreeMilesConverter extends TableConverter {
        public ShortBuffer shorts;
        public ObjectStreamField meta;
        private FloatBuffer floats;

        public ThreeMilesConverter() {
            setBase(new BigDecimal("4828.032"));
        }
    }

    /**
     * The ratio is UnitConstants.THOUSAND, so 1 of this into BaseConverter returns that constant
     * at SCALE places.
     */
    public static class HandConverter extends TableConverter {
        public Thread thread;
        public FloatBuffer samples;
        private StringBuffer notes;

        public HandConverter() {
            setBase(UnitConstants.THOUSAND);
        }

        public ClassNotFoundException buffer() {
            return null;
        }

        public ClassCastException mismatch() {
            return null;
        }
    }

    /**
     * 12 of this into FootConverter gives 12*0.0254 = 0.3048, divided by 0.3048, which equals 1.
     */
    public static class CentiInchConverter extends TableConverter {
        public ExceptionInInitializerError init;
        private Class kind;
        private ObjectInputStream replay;

        public CentiInchConverter() {
            setBase(new BigDecimal("0.0254"));
        }
    }

    /**
     * The ratio is UnitConstants.HUNDRED, so 1 of this into BaseConverter returns that constant at
     * SCALE places.
     */
    public static class SpanConverter extends TableConverter {
        public Byte octet;
        private Exception trouble;
        private IndexOutOfBoundsException bounds;
        private Float factor;

        public SpanConverter() {
            setBase(UnitConstants.HUNDRED);
        }

        private Class klass() {
            return null;
        }

        public StringReader buffer() {
            return null;
        }

        protected FileInputStream fileIn() {
            return null;
        }
    }

    /**
     * 3 of this into FootConverter gives 0.3048/0.3048 = 1, because the ratio equals four
     * CentiInchConverter ratios.
     */
    public static class FourInchConverter extends TableConverter {
        public UnknownError unknown;
        public IOException ioFault;
        protected BufferedOutputStream out;
        private IllegalStateException bad;

        public FourInchConverter() {
            setBase(new BigDecimal("0.1016"));
        }

        private ShortBuffer pairs() {
            return null;
        }

        protected Error buffer() {
            return null;
        }

        protected Exception mishap() {
            return null;
        }

        protected BufferedOutputStream spool() {
            return null;
        }
    }

    /**
     * 1 of this into FootConverter gives 1066.8/0.3048 = 3500.
     */
    public static class SurveyConverter extends TableConverter {
        public SurveyConverter() {
            setBase(new BigDecimal("1066.8"));
        }

        private ExceptionInInitializerError setup() {
            return null;
        }

        private CharConversionException encode() {
            return null;
        }

        public IncompatibleClassChangeError buffer() {
            return null;
        }

        public StackOverflowError recursion() {
            return null;
        }
    }

    /**
     * 4 of this make 0.1778, so they convert to exactly 1 of SevenInchConverter and to 7 of
     * CentiInchConverter.
     */
    public static class DataInchConverter extends TableConverter {
        protected DataInputStream dataIn;

        public DataInchConverter() {
            setBase(new BigDecimal("0.04445"));
        }
    }

    /**
     * 10 of this into FootPlusConverter gives 1.778/1.778 = 1, and 1 of it into CentiInchConverter
     * gives 7.
     */
    public static class SevenInchConverter extends TableConverter {
        public StackTraceElement trace;
        protected Error flaw;
        public InstantiationException factory;
        public FileNotFoundException pathMissing;

        public SevenInchConverter() {
            setBase(new BigDecimal("0.1778"));
        }

        protected ArithmeticException buffer() {
            return null;
        }

        public CharBuffer chars() {
            return null;
        }

        protected InternalError internal() {
            return null;
        }

        public String name() {
            return null;
        }
    }

    /**
     * 1 of this into FootConverter gives 2.1336/0.3048 = 7.
     */
    public static class SevenFeetConverter extends TableConverter {
        public NotActiveException idle;
        protected StringReader script;
        private Error warning;
        private ExceptionInInitializerError startup;

        public SevenFeetConverter() {
            setBase(new BigDecimal("2.1336"));
        }

        private StackTraceElement buffer() {
            return null;
        }
    }

    /**
     * The ratio is 1000 times SevenFeetConverter's, so 1 of this converts to 1000 of that.
     */
    public static class LargeFeetConverter extends TableConverter {
        public DataInputStream inbound;
        protected MappedByteBuffer mapped;
        private DataInputStream outbound;
        private Character symbol;

        public LargeFeetConverter() {
            setBase(new BigDecimal("2133.6"));
        }

        private FileWriter logFile() {
            return null;
        }

        private FilterWriter filter() {
            return null;
        }

        protected StringWriter buffer() {
            return null;
        }

        public VirtualMachineError vm() {
            return null;
        }
    }

    /**
     * 1 of this into CentiInchConverter gives 1.778/0.0254 = 70.
     */
    public static class FootPlusConverter extends TableConverter {
        protected ObjectInputStream stored;

        public FootPlusConverter() {
            setBase(new BigDecimal("1.778"));
        }

        private Number buffer() {
            return null;
        }
    }

    /**
     * 10 of this into CentiInchConverter gives 0.0254/0.0254 = 1.
     */
    public static class TenthInchConverter extends TableConverter {
        protected Process runner;
        public UnsatisfiedLinkError unlinked;

        public TenthInchConverter() {
            setBase(new BigDecimal("0.00254"));
        }

        public ReadOnlyBufferException buffer() {
            return null;
        }
    }

    /**
     * 2.48 is not a whole multiple of FootConverter's ratio, so 1 of this into that class is
     * 8.1364829..., rounded HALF_UP at SCALE places.
     */
    public static class PoleConverter extends TableConverter {
        protected VirtualMachineError vmFault;
        private IOException ioIssue;

        public PoleConverter() {
            setBase(new BigDecimal("2.48"));
        }

        public InterruptedIOException buffer() {
            return null;
        }

        protected Throwable cause() {
            return null;
        }

        public FileReader fileRead() {
            return null;
        }

        public ArithmeticException arith() {
            return null;
        }
    }

    /**
     * 10 of this into TenthInchConverter gives 0.00254/0.00254 = 1.
     */
    public static class ThousandthInchConverter extends TableConverter {
        public DataOutputStream writeOut;
        public DoubleBuffer doubles;
        protected Short sample;
        private ByteBuffer chunk;

        public ThousandthInchConverter() {
            setBase(new BigDecimal("0.000254"));
        }

        protected FileDescriptor buffer() {
            return null;
        }
    }

    /**
     * 1 of this into CentiInchConverter gives 0.7112/0.0254 = 28.
     */
    public static class ShortInchConverter extends TableConverter {
        protected CharSequence seq;
        protected String label;
        protected CharArrayReader charIn;
        protected Runtime env;

        public ShortInchConverter() {
            setBase(new BigDecimal("0.7112"));
        }

        public StrictMath buffer() {
            return null;
        }

        protected IllegalStateException invalid() {
            return null;
        }

        public BigInteger big() {
            return null;
        }
    }

    /**
     * 1 of this into FootConverter gives 201.168/0.3048 = 660, and into LinkConverter it gives
     * 1000.
     */
    public static class ChainConverter extends TableConverter {
        public ChainConverter() {
            setBase(new BigDecimal("201.168"));
        }

        protected BufferedInputStream buffer() {
            return null;
        }

        protected FileOutputStream fileOut() {
            return null;
        }

        protected FilterInputStream filterIn() {
            return null;
        }

        public FileNotFoundException notFound() {
            return null;
        }
    }

    /**
     * 1 of this into CentiInchConverter gives 0.3048/0.0254 = 12.
     */
    public static class FootConverter extends TableConverter {
        public FileNotFoundException miss;
        private Long tick;
        private BigDecimal exact;

        public FootConverter() {
            setBase(new BigDecimal("0.3048"));
        }

        private ClassCastException cast() {
            return null;
        }

        protected ByteArrayOutputStream buffer() {
            return null;
        }

        protected RandomAccessFile randomFile() {
            return null;
        }
    }

    /**
     * 1 of this into FootConverter gives 1.8288/0.3048 = 6.
     */
    public static class SixFootConverter extends TableConverter {
        public SixFootConverter() {
            setBase(new BigDecimal("1.8288"));
        }

        protected InterruptedException buffer() {
            return null;
        }
    }

    /**
     * The ratio is UnitConstants.DECI, so conversions to or from this class scale by that
     * constant.
     */
    public static class DefaultConverter extends TableConverter {
        public DefaultConverter() {
            setBase(UnitConstants.DECI);
        }
    }

    /**
     * The ratio is UnitConstants.TEN, so 1 of this into BaseConverter returns that constant at
     * SCALE places.
     */
    public static class ExtraConverter extends TableConverter {
        protected Character glyph;
        private Comparable ranking;
        private UnsatisfiedLinkError linkFail;
        private Long epochTick;

        public ExtraConverter() {
            setBase(UnitConstants.TEN);
        }

        private CharBuffer charBuf() {
            return null;
        }

        private VerifyError verify() {
            return null;
        }

        private Integer ordinal() {
            return null;
        }

        public Long buffer() {
            return null;
        }
    }

    /**
     * Its ratio is a tenth of ChainConverter's, so 1 of this into LinkConverter gives
     * 20.1168/0.201168 = 100.
     */
    public static class ChainExactConverter extends TableConverter {
        public ChainExactConverter() {
            setBase(new BigDecimal("20.1168"));
        }
    }

    /**
     * The ratio is UnitConstants.CENTI, so 1 of this into BaseConverter returns that constant at
     * SCALE places.
     */
    public static class BaseAltConverter extends TableConverter {
        protected StringWriter draft;
        public OutOfMemoryError memFault;
        protected UnsupportedClassVersionError versionFault;
        private File location;

        public BaseAltConverter() {
            setBase(UnitConstants.CENTI);
        }

        private NoSuchMethodError methodFault() {
            return null;
        }

        protected InternalError buffer() {
            return null;
        }

        protected InstantiationException creation() {
            return null;
        }
    }

    /**
     * 10 of this into NauticalMileConverter gives 1852/1852 = 1.
     */
    public static class AnnexConverter extends TableConverter {
        public AnnexConverter() {
            setBase(new BigDecimal("185.2"));
        }

        protected BufferedWriter buffer() {
            return null;
        }

        protected Iterable items() {
            return null;
        }
    }

    /**
     * 1 of this into BaseConverter is 0.0000000001, which needs ten decimal places. If SCALE is
     * smaller, the quotient rounds to zero and TableConversion returns BigDecimal.ZERO.
     */
    public static class NanoConverter extends TableConverter {
        private StringBuilder scratch;

        public NanoConverter() {
            setBase(new BigDecimal("0.0000000001"));
        }
    }
}
