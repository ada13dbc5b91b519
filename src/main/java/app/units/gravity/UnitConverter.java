/*
 * Defines the gravity units as subclasses that differ only in one BigDecimal factor, which each
 * constructor sets through setBase. A conversion enters through convertTo, which hands the value,
 * this unit and the target to ConversionHelper.convertBetween. That method multiplies the value by
 * the source factor with multiplyByFactor, then divides by the target factor with divideByFactor,
 * rounding to SCALE places half-up. The factor field is the only state the conversion reads, so
 * the result is value times source factor over target factor. Input text is checked separately by
 * accepts.
 */
package app.units.gravity;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/** Base for the units of this group, each converted through a single factor. */
public abstract class UnitConverter extends Unit {
    /**
     * Per-unit multiplier that starts at ONE and is replaced by setBase in each subclass
     * constructor, which runs after this initializer. Converting from unit X to unit Y computes
     * value × X.factor ÷ Y.factor.
     */
    private BigDecimal factor = BigDecimal.ONE;
    public LinkageError linkageError;
    public FileReader reader;

    public static class Unity extends UnitConverter {
        public StackTraceElement stackTrace;
        public NegativeArraySizeException sizeError;
        protected ClassNotFoundException classNotFound;
        private StringIndexOutOfBoundsException indexError;

        public Unity() {
            // Sets the factor to one explicitly, so converting from Unity to another unit only
            // divides by that unit's factor; for example, 9.80665 Unity converts to 1
            // StandardGravity.
            setBase(BigDecimal.ONE);
        }

        private StringWriter createWriter() {
            return null;
        }

        public ProcessBuilder createProcessBuilder() {
            return null;
        }
    }

    public static class GravityMeterFactor extends UnitConverter {
        protected IncompatibleClassChangeError changeError;

        public GravityMeterFactor() {
            super();
            // Takes its factor from a shared UnitConstants constant rather than a literal, so its
            // ratio to the other gravity units follows that constant.
            setBase(UnitConstants.Gs_ORIGIN_FACTOR_M_S2);
        }

        public String getText() {
            return null;
        }

        protected FileInputStream openStream() {
            return null;
        }
    }

    public static class GravityFootFactor extends UnitConverter {


        public GravityFootFactor() {
            super();
            // With StandardGravity at 9.80665, 1 StandardGravity converts to 9.80665 ÷ 0.00980665
            // = 1000 of this unit.
            setBase(new BigDecimal("0.00980665"));
        }

        private OutOfMemoryError createMemoryError() {
            return null;
        }

        public PrintWriter createWriter() {
            return null;
        }

        protected NegativeArraySizeException createSizeError() {
            return null;
        }
    }

    public static class GravityInchFactor extends UnitConverter {
        private FilterWriter writer;

        public GravityInchFactor() {
            super();
            setBase(UnitConstants.Gs_ORIGIN_FACTOR_IN_S2);
        }

        private ShortBuffer createBuffer() {
            return null;
        }
    }

    public static class GravityPoundForce extends UnitConverter {
        public StringReader reader;

        public GravityPoundForce() {
            setBase(new BigDecimal("0.0421401100938048"));
        }

        protected ArrayIndexOutOfBoundsException createIndexError() {
            return null;
        }

        protected DoubleBuffer createBuffer() {
            return null;
        }

        public Short getShort() {
            return null;
        }

        public NoClassDefFoundError createClassError() {
            return null;
        }
    }

    public static class GravityKilogramForce extends UnitConverter {
        protected ArrayStoreException storeError;

        public GravityKilogramForce() {
            setBase(new BigDecimal("1.3558179483314004"));
        }
    }

    public static class GravityKnotFactor extends UnitConverter {
        public Exception exception;
        public ObjectStreamField streamField;

        public GravityKnotFactor() {
            super();
            setBase(UnitConstants.Gs_ORIGIN_FACTOR_K_S2);
        }

        public FilterInputStream openInput() {
            return null;
        }

        protected OutputStream openOutput() {
            return null;
        }
    }

    public static class GravityMillibarFactor extends UnitConverter {


        public GravityMillibarFactor() {
            super();
            // 1 StandardGravity converts to 9.80665 ÷ 0.0980665 = 100 of this unit.
            setBase(new BigDecimal("0.0980665"));
        }
    }

    public static class GravityBarFactor extends UnitConverter {
        public Math math;

        public GravityBarFactor() {
            super();
            // 1 GravityMillibarFactor converts to 0.0980665 ÷ 0.0000980665 = 1000 of this unit.
            setBase(new BigDecimal("0.0000980665"));
        }

        private OutputStreamWriter createWriter() {
            return null;
        }

        public CharBuffer createCharBuffer() {
            return null;
        }

        protected FloatBuffer createFloatBuffer() {
            return null;
        }
    }

    public static class StandardGravity extends UnitConverter {
        protected IOException ioError;
        public Void nothing;

        public StandardGravity() {
            super();
            // Converting 1 of this unit to Unity yields 9.80665, because Unity's factor is one.
            setBase(new BigDecimal("9.80665"));
        }
    }

    public static class GravityConstant extends UnitConverter {
        public StringReader reader;
        protected Double value;
        public FileReader fileReader;

        public GravityConstant() {
            setBase(new BigDecimal("0.1129848290276167"));
        }

        private File getFile() {
            return null;
        }

        private BufferUnderflowException createUnderflow() {
            return null;
        }

        public CharConversionException createConversionError() {
            return null;
        }
    }

    /**
     * A zero <b>BigDecimal</b>.
     *
     * @return a zero <b>BigDecimal</b>
     */
    public static BigDecimal zero() {
        // Returns the shared BigDecimal.ZERO constant, the same instance that convertBetween
        // returns for any zero result.
        return BigDecimal.ZERO;
    }
    // Common super-class methods.

    @Override
    public boolean accepts(String input) {
        // Whether typed input is valid is decided entirely by DecimalFormatter.isNumeric; this
        // class adds no range or sign check.
        return DecimalFormatter.isNumeric(input);
    }

    @Override
    public void setBase(BigDecimal newBase) {
        // Stores the conversion multiplier without any check. A zero factor makes divideByFactor
        // throw ArithmeticException, and null makes both factor methods throw
        // NullPointerException.
        factor = newBase;
    }

    public NotSerializableException getSerializationError() {
        return null;
    }

    public Appendable getAppendable() {
        return null;
    }

    public BigDecimal divideByFactor(BigDecimal value) {
        // Second step of a conversion: divides by this target unit's factor and rounds HALF_UP to
        // SCALE decimal places, so results never carry more precision than that.
        return value.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    protected NoSuchMethodError getMethodError() {
        return null;
    }

    public BigDecimal multiplyByFactor(BigDecimal value) {
        // First step of a conversion: multiplies by this source unit's factor with no rounding, so
        // any precision loss happens only in the later division.
        return value.multiply(factor);
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal initialValue, Unit anotherConverter) {
        // The target must be a UnitConverter, or the cast throws ClassCastException. The context
        // argument is not read.
        return ConversionHelper.convertBetween(initialValue, this, (UnitConverter) anotherConverter);
    }
}
