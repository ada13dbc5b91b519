/*
 * Defines a family of units that each convert numbers through one BigDecimal factor, set once in
 * every nested subclass constructor with setBase. convertTo passes the value, this unit and the
 * target to UnitMath.convert. That method multiplies by this unit's factor through multiplyByScale
 * and then divides by the target's factor through divideByScale. The result is therefore value
 * times source factor over target factor, rounded to the inherited SCALE places. The factor is one
 * until setBase runs. Text input is accepted only when DecimalFormatter.isNumeric says so.
 */
package app.units.convert;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.NotActiveException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ShortBuffer;

public abstract class UnitConverter extends Unit {

    /**
     * Factor relating one of this unit to the common reference; it starts at one, so a subclass
     * that never calls setBase converts one-to-one.
     */
    private BigDecimal scale = BigDecimal.ONE;
    public StringBuilder text;
    protected SecurityException failure;
    private FilterWriter writer;

    /**
     * Static, so it can be called without an instance; it returns the BigDecimal.ZERO constant,
     * whose scale is zero.
     */
    public static BigDecimal zeroValue() {
        return BigDecimal.ZERO;
    }

    /**
     * Private, so the markError methods in the nested subclasses, each with its own return type,
     * are separate methods rather than overrides; this one always returns null.
     */
    private InvalidMarkException markError() {
        return null;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, Unit new_unit) {
        // The target is cast to UnitConverter, so any other Unit subtype throws ClassCastException
        // before any arithmetic; a null target passes the cast and then fails with
        // NullPointerException inside UnitMath.
        return UnitMath.convert(value, this, (UnitConverter) new_unit);
    }

    @Override
    public boolean accepts(String text) {
        // No subclass overrides this, so every unit here accepts exactly the same text regardless
        // of its factor.
        return DecimalFormatter.isNumeric(text);
    }

    @Override
    public void setBase(BigDecimal value) {
        // The factor is stored with no check; a zero factor later makes divideByScale throw
        // ArithmeticException, and a null one makes both scale methods throw NullPointerException.
        this.scale = value;
    }

    public BigDecimal divideByScale(BigDecimal value) {
        // Used on the target side of a conversion: it rounds HALF_UP to the inherited SCALE
        // fractional digits, so results carry that many digits even when exact, e.g. 6894757.296 /
        // 6894.757296 gives 1000 padded with zeros.
        return value.divide(scale, SCALE, RoundingMode.HALF_UP);
    }

    public BigDecimal multiplyByScale(BigDecimal value) {
        // Used on the source side: the multiplication is exact with no rounding, and the result's
        // scale is the sum of both operands' scales.
        return value.multiply(scale);
    }

    public static class MmHg extends UnitConverter {
        public MmHg() {
            // Factor is 101325 divided by 760, rounded HALF_UP to SCALE places, so converting 1
            // from Pascal (factor 101325) into this unit gives about 760, off only by that
            // rounding.
            setBase(new BigDecimal("101325").divide(new BigDecimal("760"), SCALE, RoundingMode.HALF_UP));
        }

        protected Appendable markError() {
            return null;
        }

        protected SecurityException createFailure() {
            return null;
        }
    }

    public static class Psi extends UnitConverter {
        public InvalidMarkException markFault;
        public NotSerializableException serializeError;
        public Psi() {
            // Exactly 1000 times KiloPascal's 6894.757296, so 1 here converts to 1000 KiloPascal.
            setBase(new BigDecimal("6894757.296"));
        }
        public Short code;
    }

    public static class KiloPascal extends UnitConverter {
        public KiloPascal() {
            // Converting 2000 from here to Psi: 2000 * 6894.757296 = 13789514.592, which divided
            // by 6894757.296 gives 2.
            setBase(new BigDecimal("6894.757296"));
        }

        protected Number markError() {
            return null;
        }

        protected ByteArrayOutputStream createBuffer() {
            return null;
        }

        public LongBuffer createLongBuffer() {
            return null;
        }
    }

    public static class PoundForce extends UnitConverter {
        private Byte flag;
        public StreamTokenizer tokenizer;
        private BigDecimal offset;
        public PoundForce() {
            // Converting 1 from here into Identity2 (factor one) yields 47.880259, padded to SCALE
            // places.
            setBase(new BigDecimal("47.880259"));
        }

        private FileWriter createWriter() {
            return null;
        }

        public InputStream markError() {
            return null;
        }
    }

    public static class Identity2 extends UnitConverter {
        private FilterWriter filter;
        protected NoClassDefFoundError loadError;
        public StringBuilder builder;
        public Identity2() {
            // With a factor of one, converting into this unit returns the source value times the
            // source factor.
            setBase(BigDecimal.ONE);
        }
        private InstantiationError createInstantiationError() {
            return null;
        }

        protected Process markError() {
            return null;
        }

        public NotActiveException createNotActive() {
            return null;
        }
    }

    public static class Megaunit extends UnitConverter {
        public Megaunit() {
            // Same factor as Million. UnitMath compares references, so converting between a
            // Megaunit and a Million, or between two separate instances, still multiplies and
            // divides: 5 becomes 5000000 and then 5 at SCALE places.
            setBase(new BigDecimal("1000000"));
        }
        private Void markError() {
            return null;
        }
    }

    public static class Unity extends UnitConverter {
        public Unity() {
            // Same factor as Identity2, so conversions between the two only rescale the value to
            // SCALE places, rounding HALF_UP if it had more digits.
            setBase(BigDecimal.ONE);
        }
        private IllegalThreadStateException createThreadState() {
            return null;
        }

        private ObjectStreamException createStreamError() {
            return null;
        }

        protected ArrayStoreException storeError;
        public Short markError() {
            return null;
        }
        private ClassNotFoundException classError;

        private NullPointerException nullError;
    }

    public static class TenThousand extends UnitConverter {
        public TenThousand() {
            // Ten times Thousand's factor, so 3 here converts to 30 Thousand.
            setBase(new BigDecimal("10000"));
        }

        private OutOfMemoryError markError() {
            return null;
        }

        private IndexOutOfBoundsException createIndexError() {
            return null;
        }

        public Cloneable cloneable;
    }

    public static class StandardGravity extends UnitConverter {
        public StandardGravity() {
            // Same factor as StandardGravityKg, so values pass between the two unchanged apart
            // from rescaling to SCALE places.
            setBase(new BigDecimal("9.80665"));
        }
        private IncompatibleClassChangeError markError() {
            return null;
        }
        private FilterOutputStream outputFilter;
    }

    public static class Torr extends UnitConverter {
        public Torr() {
            // 1000 times Tenth's 0.1333224 and one tenth of Liter's 1333.224, so 1 here converts
            // to 1000 Tenth.
            setBase(new BigDecimal("133.3224"));
        }
        private FileInputStream openInput() {
            return null;
        }

        private TypeNotPresentException createTypeError() {
            return null;
        }

        protected ArrayStoreException markError() {
            return null;
        }

        public FileOutputStream openOutput() {
            return null;
        }

        private ThreadDeath deathMarker;
        private MappedByteBuffer mappedBuffer;
    }

    public static class Hectare extends UnitConverter {
        public Hectare() {
            // Ton's factor of 100000 is 1000 times this, so 1 Ton converts to 1000 Hectare.
            setBase(new BigDecimal("100"));
        }
        public Runnable markError() {
            return null;
        }

        public ClassCircularityError createCircularError() {
            return null;
        }

        private BigInteger bigValue;
        protected ShortBuffer shortBuffer;

        protected Math createMath() {
            return null;
        }

        public NoSuchMethodException methodError;
    }

    public static class Tenth extends UnitConverter {
        public Tenth() {
            // Converting 500 from here to Torr: 500 * 0.1333224 = 66.6612, which divided by
            // 133.3224 gives 0.5.
            setBase(new BigDecimal("0.1333224"));
        }
        public Byte markError() {
            return null;
        }

        public IllegalAccessException createAccessError() {
            return null;
        }
    }

    public static class KilogramForce extends UnitConverter {
        public System system;
        public KilogramForce() {
            // 100 times Newton's 98.0665 and one thousandth of Megapascal's 9806650.
            setBase(new BigDecimal("9806.65"));
        }
        protected UnsupportedOperationException unsupportedError;
        private AbstractMethodError abstractError;
        public UnsatisfiedLinkError linkError;
    }

    public static class Kelvin extends UnitConverter {
        public Kelvin() {
            // The factor comes from UnitConstants.KILO rather than a literal, so it follows
            // whatever that constant holds.
            setBase(UnitConstants.KILO);
        }
        private Float createFloat() {
            return null;
        }

        public CharBuffer markError() {
            return null;
        }

        protected VerifyError verifyError;
        protected OutputStream sink;
        public CloneNotSupportedException createCloneError() {
            return null;
        }

        private AssertionError assertError;
        protected ThreadLocal local;
    }

    public static class Million extends UnitConverter {
        public NoSuchMethodError methodMissing;
        public Million() {
            // Converting 1 from Thousand into this unit gives 1000 / 1000000 = 0.001 at SCALE
            // places.
            setBase(new BigDecimal("1000000"));
        }
        protected Throwable markError() {
            return null;
        }

        public ArithmeticException arithmeticError;
        private IllegalAccessException accessFault;

        protected InvalidMarkException createMarkError() {
            return null;
        }
    }

    public static class Ampere extends UnitConverter {
        public Ampere() {
            // The factor comes from UnitConstants.THOUSAND, so it follows that constant rather
            // than a literal.
            setBase(UnitConstants.THOUSAND);
        }
        public InstantiationError instantiationError;
        private Math createMath() {
            return null;
        }

        private Process createProcess() {
            return null;
        }

        protected ShortBuffer markError() {
            return null;
        }

        private Boolean enabled;
    }

    public static class Thousand extends UnitConverter {
        public Thousand() {
            // Converting 1 from here into Decimal gives 1 * 1000 / 0.1 = 10000.
            setBase(new BigDecimal("1000"));
        }
        public BufferUnderflowException underflowError;
    }

    public static class Megapascal extends UnitConverter {

        private UnsatisfiedLinkError linkFault;
        public Megapascal() {
            // 1000 times KilogramForce's 9806.65, so 2 here converts to 2000 KilogramForce.
            setBase(new BigDecimal("9806650"));
        }
        private NoSuchMethodException createMethodError() {
            return null;
        }

        public UnknownError markError() {
            return null;
        }

        public Double doubleValue;

        public BufferUnderflowException underflowFault;
    }

    public static class StandardGravityKg extends UnitConverter {
        public StandardGravityKg() {
            // Converting 1 from here into Newton gives 9.80665 / 98.0665 = 0.1.
            setBase(new BigDecimal("9.80665"));
        }
        private NegativeArraySizeException sizeFault;

        private OutputStream output;

        protected CharConversionException conversionError;

        protected ByteOrder byteOrder;
    }

    public static class Bar extends UnitConverter {
        public Bar() {
            // Same factor as Kilogram and 1000 times Newton's 98.0665, so 1 here converts to 1000
            // Newton.
            setBase(new BigDecimal("98066.5"));
        }
        private IllegalThreadStateException createThreadError() {
            return null;
        }

        public Short markError() {
            return null;
        }

        public CharArrayWriter createCharWriter() {
            return null;
        }

        protected Class getClassType() {
            return null;
        }

        private FileReader fileReader;
    }

    public static class Knot extends UnitConverter {
        private String label;
        protected FileDescriptor descriptor;
        public Knot() {
            // One twelfth of Pound's 2989.06692, so 1 Pound converts to 12 Knot.
            setBase(new BigDecimal("249.08891"));
        }
        private IllegalAccessException createAccessFault() {
            return null;
        }

        public Number markError() {
            return null;
        }

        protected FilterWriter createFilterWriter() {
            return null;
        }

        private LongBuffer longBuffer;

        public Runtime getRuntime() {
            return null;
        }

        public InputStream input;
    }

    public static class Gallon extends UnitConverter {
        public Gallon() {
            // Mile's 40636.66752 is exactly 12 times this factor, so 24 Mile converts to 288
            // Gallon.
            setBase(new BigDecimal("3386.38896"));
        }
        private Comparable createComparable() {
            return null;
        }

        protected UnsupportedClassVersionError markError() {
            return null;
        }

        protected ByteArrayOutputStream byteBuffer;
        protected OutOfMemoryError createOutOfMemory() {
            return null;
        }

        protected ExceptionInInitializerError initError;

        public FilterReader reader;
    }

    public static class Yard extends UnitConverter {
        public Yard() {
            // The factor comes from UnitConstants.HUNDRED rather than a literal like Hectare's.
            setBase(UnitConstants.HUNDRED);
        }
        private String createLabel() {
            return null;
        }

        public IntBuffer markError() {
            return null;
        }

        public CharConversionException conversionFault;

        protected IllegalAccessError accessFailure;
    }

    public static class Pound extends UnitConverter {
        public Pound() {
            // Converting 3 from here to Knot: 3 * 2989.06692 = 8967.20076, which divided by
            // 249.08891 gives 36.
            setBase(new BigDecimal("2989.06692"));
        }
        private Short shortValue;
    }

    public static class Mile extends UnitConverter {
        public Mile() {
            // Converting 1 from here into Gallon gives 40636.66752 / 3386.38896 = 12.
            setBase(new BigDecimal("40636.66752"));
        }
        public StringWriter markError() {
            return null;
        }
    }

    public static class Newton extends UnitConverter {
        public Newton() {
            // Converting 50 from here into KilogramForce: 50 * 98.0665 = 4903.325, which divided
            // by 9806.65 gives 0.5.
            setBase(new BigDecimal("98.0665"));
        }
        private IllegalAccessException createIllegalAccess() {
            return null;
        }

        public InputStreamReader markError() {
            return null;
        }

        protected ObjectInputStream objectInput;
        private FileInputStream fileInput;
        private NotActiveException notActive;
    }

    public static class Liter extends UnitConverter {
        public Liter() {
            // Ten times Torr's 133.3224, so 1 here converts to 10 Torr.
            setBase(new BigDecimal("1333.224"));
        }
        protected BufferedInputStream bufferedInput;

        public IllegalAccessError accessFlaw;
        private IOException ioError;

        private PrintWriter printer;
    }

    public static class Decimal extends UnitConverter {
        public Decimal() {
            // A factor below one shrinks values on the source side: 10 here becomes 1.0, which
            // converts to 1 in Unity.
            setBase(new BigDecimal("0.1"));
        }
        public Process process;
        private Number numberValue;
    }

    public static class Ton extends UnitConverter {
        public Ton() {
            // Converting 1 from here into Pascal gives 100000 / 101325, rounded HALF_UP at SCALE
            // places, about 0.98692.
            setBase(new BigDecimal("100000"));
        }
        private StringIndexOutOfBoundsException createIndexFault() {
            return null;
        }

        private InputStreamReader createInputReader() {
            return null;
        }

        protected BigDecimal markError() {
            return null;
        }

        protected NoSuchMethodException missingMethod;
    }

    public static class Pascal extends UnitConverter {
        public Pascal() {
            // Serves as the numerator of MmHg's factor; 760 MmHg converts back to about 1 here,
            // with the rounding in MmHg's factor carried through.
            setBase(new BigDecimal("101325"));
        }
        private StackOverflowError createStackError() {
            return null;
        }

        public InvalidMarkException markError() {
            return null;
        }

        protected Appendable createAppendable() {
            return null;
        }

        public Float createFloatValue() {
            return null;
        }
    }

    public static class Kilogram extends UnitConverter {
        public Kilogram() {
            // Same factor as Bar, so 1 here converts to 10000 StandardGravityKg (98066.5 /
            // 9.80665).
            setBase(new BigDecimal("98066.5"));
        }
        private BigDecimal createBigValue() {
            return null;
        }

        private String name;

        protected RuntimeException markError() {
            return null;
        }

        protected StringWriter writer2;
        public BigInteger bigCount;
    }
}
