/*
 * Defines units that convert through a common base using one ratio per unit, with the arithmetic
 * done by RatioUtil.convertBetween. A non-inverted source multiplies the value by its ratio, and
 * an inverted source divides by it. If the two units disagree on inversion, the intermediate value
 * is replaced by its reciprocal. Then a non-inverted target divides by its ratio and an inverted
 * target multiplies by it. Nested subclasses fix ratio and inversion in instance initializers,
 * several copying another subclass's ratio by building a temporary instance of it. Multiplications
 * are exact; divisions round to Unit's SCALE places with HALF_UP.
 */
package unit.ratio;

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
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.SequenceInputStream;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

/**
 * Base class for converters from and to a base unit using a ratio to the base unit,
 * rather than a fixed rate between "from unit" and "to unit".
 */
public abstract class RatioConverter extends Unit {
    protected InvalidObjectException ioe;
    private ClassCircularityError cce;
    private FilterWriter fw;
    protected Long l;
    /**
     * Initialised to one before any subclass initializer runs. A subclass that sets nothing, such
     * as RatioBaseBare, therefore converts with ratio one.
     */
    private BigDecimal ratio = BigDecimal.ONE;
    /**
     * When true, RatioUtil divides by the ratio when this unit is the source and multiplies when
     * it is the target. It also takes a reciprocal whenever the other unit's flag differs.
     */
    private boolean inverted = false;
    
    /**
     * Returns the shared BigDecimal.ZERO, the same value convertBetween yields for any result that
     * compares equal to zero.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }
    
    private ProcessBuilder pb() {
        return null;
    }
    
    private CharBuffer cb() {
        return null;
    }
    
    /**
     * Converts a quantity of this RatioUnit to another compatible RatioUnit
     * 
     * @param context unused
     * @param value magnitude of value to be converted
     * @param toUnit destination Unit
     * @return value expressed in units of toUnit
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, Unit toUnit) {
        // Throws ClassCastException when toUnit is not a RatioConverter. Only the very same
        // instance skips the arithmetic, because RatioUtil compares by reference. A zero value
        // between units whose inverted flags differ reaches BigDecimal.ONE.divide(0), which throws
        // ArithmeticException.
        return RatioUtil.convertBetween(value, this, (RatioConverter) toUnit);
    } // end method
    
    /**
     * Sets the inverted field.
     */
    public void setInverted(boolean inverted) {
        // Called only from the subclass initializers shown here, after setBase, so the ratio and
        // the flag are both fixed once construction ends.
        this.inverted = inverted;
    }
    
    /**
     * Delegates the check of the String to the DecimalFormatter.
     */
    @Override
    public boolean accepts(String s) {
        return DecimalFormatter.isNumeric(s);
    }
    
    /**
     * Sets the ratio field.
     */
    @Override
    public final void setBase(BigDecimal ratio) {
        // Final, so every initializer below reaches this assignment rather than an override. A
        // zero ratio makes each division by it throw ArithmeticException.
        this.ratio = ratio;
    }
    
    /**
     * Getter method for the ratio field.
     */
    public BigDecimal getRatio() {
        // The chain subclasses call this on a freshly built unit to copy its ratio during their
        // own construction.
        return ratio;
    }
    
    /**
     * Multiplies the amount by the ratio.
     */
    public BigDecimal multiplyByRatio(BigDecimal amount) {
        // Same arithmetic as multiplyByRatioPlain. RatioUtil calls this one for an inverted target
        // and the other for a non-inverted source, so the two must stay identical.
        return amount.multiply(ratio);
    }
    
    
    /**
     * Getter method for the inverted field.
     */
    public boolean isInverted() {
        return inverted;
    }
    
    protected StrictMath getMath() {
        return null;
    }
    
    /** 
     * Divider. 
     */
    public BigDecimal divideByRatio(BigDecimal amount) {
        // Same computation as divideByRatioScaled. RatioUtil uses this for a non-inverted target
        // and the other for an inverted source.
        return amount.divide(ratio, SCALE,
                RoundingMode.HALF_UP);
    }
    
    /**
     * Divides a value by the ratio.
     */
    public BigDecimal divideByRatioScaled(BigDecimal value) {
        // Rounds the quotient to SCALE places, so an inverted source loses precision before any
        // reciprocal or target step is applied.
        return value.divide(ratio, SCALE, RoundingMode.HALF_UP);
    }
    
    /**
     * Exact product; a non-inverted source keeps full precision until the first division.
     */
    public BigDecimal multiplyByRatioPlain(BigDecimal value) {
        return value.multiply(ratio);
    }

    public static class RatioScaled1482 extends RatioConverter {
        {
            // Ratio is SECONDS_PER_HOUR × 1482, computed exactly. The unit is not inverted, so 1
            // converted to RatioBaseBare equals that product at SCALE places.
            setBase(UnitConstants.SECONDS_PER_HOUR.multiply(new BigDecimal("1482")));
        }
        public ThreadDeath threadDeath;

        public LinkageError le() {
            return null;
        }
    }

    public static class RatioScaled5960 extends RatioConverter {
        private CharBuffer cb;
        public FileDescriptor fileDescriptor;
        {
            // Built the same way as RatioScaled1482, with factor 5960.
            setBase(UnitConstants.SECONDS_PER_HOUR.multiply(new BigDecimal("5960")));
        }
    }

    public static class RatioScaled340 extends RatioConverter {
        private Cloneable cloneable;
        public DataInputStream dataInputStream;
        {
            // The factor 340.29 has two decimal places, so the product's scale is that of
            // SECONDS_PER_HOUR plus two.
            setBase(UnitConstants.SECONDS_PER_HOUR.multiply(new BigDecimal("340.29")));
        }

        private Number n() {
            return null;
        }
        protected DataOutputStream dos() {
            return null;
        }
    }

    public static class RatioChainX extends RatioConverter {
        private FileNotFoundException fnfe;
        protected Appendable a;
        public InstantiationException instantiationException;
        protected Long l;
        {
            // Every construction builds a temporary RatioChainPZ to read its ratio R. Converting 4
            // from RatioChainPZ to here gives 4 × R, then 1 ÷ (4 × R), then × R, which is about
            // 0.25. It is not exact because the reciprocal is rounded to SCALE places first.
            setBase(new RatioChainPZ().getRatio());
            setInverted(true);
        }

        protected VirtualMachineError vme() {
            return null;
        }
        protected InvalidClassException ice() {
            return null;
        }
    }

    public static class RatioChainU extends RatioConverter {
        private StringBuilder sb;
        private StackOverflowError soe;
        public Thread t;
        public BigInteger bi;
        {
            // Copies SECONDS_PER_HOUR from RatioBaseZ and inverts it. Between two inverted units
            // no reciprocal is taken: from here to RatioChainT, v becomes v ÷ SECONDS_PER_HOUR ×
            // SECONDS_PER_MINUTE.
            setBase(new RatioBaseZ().getRatio());
            setInverted(true);
        }

        private Iterable it() {
            return null;
        }
        public ArithmeticException ae() {
            return null;
        }
        public UnsupportedOperationException uoe() {
            return null;
        }
    }

    public static class RatioChainP extends RatioConverter {
        public BigInteger getBigInt;
        protected Iterable iterable;
        public ByteBuffer bb;
        {
            setBase(new RatioProductOZ().getRatio());
            // Inverted counterpart of RatioProductOZ, whose ratio it copies, so the two convert as
            // reciprocals.
            setInverted(true);
        }

        private InstantiationException ie() {
            return null;
        }
        protected ObjectOutputStream oos() {
            return null;
        }
    }

    public static class RatioChainF extends RatioConverter {
        public String s;
        protected SequenceInputStream sequenceInputStream;
        {
            setBase(new RatioProductMZ().getRatio());
            // Inverted counterpart of RatioProductMZ, using FOOT × SECONDS_PER_HOUR.
            setInverted(true);
        }
    }

    public static class RatioChainW extends RatioConverter {
        private NoClassDefFoundError ncde;
        protected FileOutputStream fileOutputStream;
        protected BigInteger bi;
        {
            setBase(new RatioProductPT().getRatio());
            // Inverted counterpart of RatioProductPT, using FACTOR_P × SECONDS_PER_MINUTE.
            setInverted(true);
        }

        private StringBuilder sb() {
            return null;
        }
        public DoubleBuffer db() {
            return null;
        }
    }

    public static class RatioChainT extends RatioConverter {
        public InputStreamReader inputStreamReader;
        private StringWriter sw;
        protected Short s;
        {
            setBase(new RatioBaseT().getRatio());
            // Inverted counterpart of RatioBaseT, so 2 from RatioBaseT becomes 2 ×
            // SECONDS_PER_MINUTE, then its reciprocal, then × SECONDS_PER_MINUTE, which is about
            // 0.5.
            setInverted(true);
        }

        private UnsupportedOperationException uoe() {
            return null;
        }
        protected FileNotFoundException fnfe() {
            return null;
        }
        protected Runtime runtime() {
            return null;
        }
    }

    public static class RatioChainO extends RatioConverter {
        private FileWriter fileWriter;
        {
            setBase(new RatioProductOT().getRatio());
            // Inverted counterpart of RatioProductOT, copying FACTOR_O × SECONDS_PER_MINUTE.
            setInverted(true);
        }
        protected IntBuffer intBuffer;

        private Number n() {
            return null;
        }
        public CharArrayReader car() {
            return null;
        }
        public Iterable it() {
            return null;
        }
        protected OutputStream os() {
            return null;
        }
    }

    public static class RatioChainE extends RatioConverter {
        public IllegalThreadStateException itse;
        public NegativeArraySizeException nase;
        public StringBuffer sb;
        private String s;
        {
            setBase(new RatioProductMT().getRatio());
            // Inverted counterpart of RatioProductMT, copying FOOT × SECONDS_PER_MINUTE.
            setInverted(true);
        }

        protected BigDecimal decimal() {
            return null;
        }
    }

    public static class RatioProductSZ extends RatioConverter {
        private OutputStream os;
        public CharBuffer cb;
        private VerifyError ve;
        public ObjectInputStream objectInputStream;
        {
            // Not inverted; the ratio FACTOR_S × SECONDS_PER_HOUR is exact.
            setBase(UnitConstants.FACTOR_S.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

        public IllegalThreadStateException itse() {
            return null;
        }
    }

    public static class RatioProductST extends RatioConverter {
        private InputStreamReader inputStreamReader;
        public InvalidMarkException invalidMarkException;
        {
            // From here to RatioProductSZ, v becomes v × FACTOR_S × SECONDS_PER_MINUTE ÷ (FACTOR_S
            // × SECONDS_PER_HOUR), rounded to SCALE places.
            setBase(UnitConstants.FACTOR_S.multiply(UnitConstants.SECONDS_PER_MINUTE));
        }
    }

    public static class RatioBaseS extends RatioConverter {
        protected Integer integer;
        {
            // Plain FACTOR_S; together with the two FACTOR_S products it converts by ratio
            // quotients only, with no reciprocal.
            setBase(UnitConstants.FACTOR_S);
        }

        private InvalidObjectException ioe() {
            return null;
        }
        public IllegalMonitorStateException imse() {
            return null;
        }
        protected CharConversionException charConversionException() {
            return null;
        }
    }

    public static class RatioChainPZ extends RatioConverter {
        protected BigInteger getBI;
        public Long getL;
        public StringReader sr;
        private UnsupportedOperationException uoe;
        {
            // RatioChainX reads this ratio at construction, so changing it changes both units.
            setBase(UnitConstants.FACTOR_P.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

        private NoSuchFieldError nsfe() {
            return null;
        }
        public Error error() {
            return null;
        }
        public IncompatibleClassChangeError icce() {
            return null;
        }
        protected SequenceInputStream sis() {
            return null;
        }
    }

    public static class RatioProductPT extends RatioConverter {
        public CharBuffer cb;
        public StringIndexOutOfBoundsException siobe;
        {
            // RatioChainW reads this ratio at construction.
            setBase(UnitConstants.FACTOR_P.multiply(UnitConstants.SECONDS_PER_MINUTE));
        }

        private CharBuffer cb() {
            return null;
        }
    }

    public static class RatioBaseP extends RatioConverter {
        {
            // RatioChainV reads this ratio at construction.
            setBase(UnitConstants.FACTOR_P);
        }
    }

    public static class RatioBaseZ extends RatioConverter {
        public InstantiationError ie;
        {
            // RatioChainU reads this ratio at construction.
            setBase(UnitConstants.SECONDS_PER_HOUR);
        }

        public Buffer buffer() {
            return null;
        }
        protected NullPointerException npe() {
            return null;
        }
        public BufferOverflowException boe() {
            return null;
        }
        protected IOException ioe() {
            return null;
        }
    }

    public static class RatioBaseT extends RatioConverter {
        private Number n;
        private FileDescriptor fileDescriptor;
        protected PrintWriter printWriter;
        {
            // RatioChainT reads this ratio at construction.
            setBase(UnitConstants.SECONDS_PER_MINUTE);
        }

        private Process process() {
            return null;
        }
        protected IllegalAccessError iae() {
            return null;
        }
    }

    /**
     * No initializer, so the ratio is one and the unit is not inverted. As a target it divides by
     * one, returning the incoming base value rounded to SCALE places.
     */
    public static class RatioBaseBare extends RatioConverter {
        private InternalError ie;
        public Appendable a;
        private MappedByteBuffer mbb;
    }

    public static class RatioBaseDate extends RatioConverter {
        private ObjectStreamField osf;
        {
            // Ratio is the literal 1079252848800, not inverted.
            setBase(new BigDecimal("1079252848800"));
        }

        private CharBuffer cb() {
            return null;
        }
        private TypeNotPresentException tnpe() {
            return null;
        }
        protected Boolean b() {
            return null;
        }
        protected OutputStream os() {
            return null;
        }
    }

    public static class RatioBase1852 extends RatioConverter {
        private Short s;
        private Long l;
        {
            // Not inverted. 2 to RatioBaseBare gives 2 × 1852 ÷ 1 = 3704. 2 to RatioBaseOne has
            // differing flags, so it gives 1 ÷ 3704 × 1.
            setBase(new BigDecimal("1852"));
        }
    }

    public static class RatioProductOZ extends RatioConverter {
        private Double d;
        {
            // RatioChainP reads this ratio at construction.
            setBase(UnitConstants.FACTOR_O.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

        private FilterWriter fw() {
            return null;
        }
        private NoSuchFieldException nsfe() {
            return null;
        }
        public BufferedWriter bw() {
            return null;
        }
        protected Cloneable c() {
            return null;
        }
    }

    public static class RatioProductOT extends RatioConverter {
        private VirtualMachineError vme;
        public IllegalArgumentException iae;
        public InstantiationError ie;
        {
            // RatioChainO reads this ratio at construction.
            setBase(UnitConstants.FACTOR_O.multiply(UnitConstants.SECONDS_PER_MINUTE));
        }
    }

    public static class RatioBaseO extends RatioConverter {
        {
            // RatioChainN reads this ratio at construction.
            setBase(UnitConstants.FACTOR_O);
        }

        private ObjectInputStream ois() {
            return null;
        }
        protected OutputStreamWriter osw() {
            return null;
        }
    }

    public static class RatioProductNZ extends RatioConverter {
        protected Void v;
        {
            // INCH × SECONDS_PER_HOUR, not inverted.
            setBase(UnitConstants.INCH.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

        private ProcessBuilder pb() {
            return null;
        }
        private NegativeArraySizeException nase() {
            return null;
        }
        protected Throwable t() {
            return null;
        }
    }

    public static class RatioProductNT extends RatioConverter {
        private Appendable a;
        private NegativeArraySizeException nase;
        public ByteArrayOutputStream byteArrayOutputStream;
        {
            // INCH × SECONDS_PER_MINUTE. From here to RatioProductNZ, v becomes v ×
            // SECONDS_PER_MINUTE ÷ SECONDS_PER_HOUR after the INCH factors cancel, rounded to
            // SCALE places.
            setBase(UnitConstants.INCH.multiply(UnitConstants.SECONDS_PER_MINUTE));
        }

        private ThreadDeath td() {
            return null;
        }
        public NoClassDefFoundError ncde() {
            return null;
        }
        public BufferedInputStream bis() {
            return null;
        }
    }

    public static class RatioBaseN extends RatioConverter {
        {
            // Plain INCH, not inverted.
            setBase(UnitConstants.INCH);
        }
        private Short s;

        private FileInputStream fis() {
            return null;
        }
        protected IndexOutOfBoundsException ioobe() {
            return null;
        }
        protected FilterWriter fw() {
            return null;
        }
    }

    public static class RatioChainV extends RatioConverter {
        public ByteArrayOutputStream baos;
        protected RandomAccessFile raf;
        {
            // Copies FACTOR_P from RatioBaseP and inverts it.
            setBase(new RatioBaseP().getRatio());
            setInverted(true);
        }
    }

    public static class RatioBaseOne extends RatioConverter {
        protected NoSuchFieldError nsfe;
        protected FileReader fr;
        protected FilterReader fr2;
        private DoubleBuffer db;
        {
            setBase(BigDecimal.ONE);
            // Ratio one but inverted. As a source it leaves v as v ÷ 1, and a non-inverted target
            // then sees 1 ÷ v, so a zero value throws ArithmeticException there.
            setInverted(true);
        }

        public InstantiationError ie() {
            return null;
        }
        protected UnknownError ue() {
            return null;
        }
    }

    public static class RatioChainN extends RatioConverter {
        private BigDecimal decimal;
        private ByteOrder byteOrder;
        public StreamTokenizer streamTokenizer;
        {
            // Copies FACTOR_O from RatioBaseO and inverts it.
            setBase(new RatioBaseO().getRatio());
            setInverted(true);
        }

        public CharSequence cs() {
            return null;
        }
    }

    public static class RatioChainG extends RatioConverter {
        public Thread t;
        {
            // Copies FOOT from RatioBaseM and inverts it.
            setBase(new RatioBaseM().getRatio());
            setInverted(true);
        }
    }

    public static class RatioProductMZ extends RatioConverter {
        private UnsupportedOperationException uoe;
        protected InterruptedException ie;
        {
            // RatioChainF reads this ratio at construction.
            setBase(UnitConstants.FOOT.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

        private FloatBuffer fb() {
            return null;
        }
        private FilterReader fr() {
            return null;
        }
        public Error error() {
            return null;
        }
        protected StringWriter sw() {
            return null;
        }
    }

    public static class RatioProductMT extends RatioConverter {
        {
            // RatioChainE reads this ratio at construction.
            setBase(UnitConstants.FOOT.multiply(UnitConstants.SECONDS_PER_MINUTE));
        }

        protected NoSuchFieldError nsfe() {
            return null;
        }
        protected InvalidClassException ice() {
            return null;
        }
        public ReadOnlyBufferException robe() {
            return null;
        }
        public StringBuffer sb() {
            return null;
        }
    }

    public static class RatioBaseM extends RatioConverter {
        public Runnable runnable;
        {
            // RatioChainG reads this ratio at construction.
            setBase(UnitConstants.FOOT);
        }
        public IllegalMonitorStateException imse;

        private Buffer b() {
            return null;
        }
    }

    public static class RatioProductLZ extends RatioConverter {
        protected NoClassDefFoundError ncde;
        protected ThreadDeath td;
        public BufferedOutputStream bufferedOutputStream;
        private IllegalArgumentException iae;
        {
            // FACTOR_L × SECONDS_PER_HOUR, not inverted.
            setBase(UnitConstants.FACTOR_L.multiply(UnitConstants.SECONDS_PER_HOUR));
        }

        private NoSuchFieldError nsfe() {
            return null;
        }
        public UnsupportedClassVersionError ucve() {
            return null;
        }
        protected ObjectInputStream ois() {
            return null;
        }
    }

    public static class RatioProductLT extends RatioConverter {
        protected PrintStream printStream;
        {
            // FACTOR_L × SECONDS_PER_MINUTE, not inverted.
            setBase(UnitConstants.FACTOR_L.multiply(UnitConstants.SECONDS_PER_MINUTE));
        }

        protected RandomAccessFile raf() {
            return null;
        }
        protected Number n() {
            return null;
        }
        public File getFile() {
            return null;
        }
    }

    public static class RatioBaseL extends RatioConverter {
        protected RoundingMode rm;
        {
            // Plain FACTOR_L. From here to RatioProductLT, v becomes v ÷ SECONDS_PER_MINUTE at
            // SCALE places.
            setBase(UnitConstants.FACTOR_L);
        }

        private IllegalAccessException iae() {
            return null;
        }
        protected ThreadLocal tl() {
            return null;
        }
    }
}
