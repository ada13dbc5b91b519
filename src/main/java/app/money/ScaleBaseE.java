/*
 * Converts BigDecimal amounts between single-factor units through ConvertHelper.convert. Unless
 * source and target are the same instance, that method multiplies by this unit's factor and
 * divides by the target's. It rounds half-up to SCALE places and turns any zero into
 * BigDecimal.ZERO. Subclasses fix the factor in their constructors via setBase. The target must
 * itself be a ScaleBaseE, or the cast in convertTo throws ClassCastException.
 */
package app.money;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;

import java.io.CharConversionException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilterReader;
import java.io.InvalidClassException;
import java.io.ObjectStreamException;
import java.io.SequenceInputStream;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.LongBuffer;

public abstract class ScaleBaseE extends Unit {

    public FileReader fileReader;

    private Runnable runnableNote() {
        return null;
    }

    protected Comparable comparableNote() {
        return null;
    }

    private Float floatNote() {
        return null;
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * One until a subclass constructor calls setBase. A zero factor later makes toBase11 throw
     * ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convertTo(Context c, BigDecimal value, Unit convertTo) {
        return ConvertHelper.convert(value, this, (ScaleBaseE) convertTo);
    }

    public BigDecimal toBase11(BigDecimal value) {
        // Always returns exactly SCALE decimal places, rounded half-up. Because of that rounding,
        // repeated round trips between two units can drift in the last place.
        return value.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    public BigDecimal fromBase11(BigDecimal value) {
        // No rounding here; the scale of the product is the sum of the value's scale and the
        // factor's scale.
        return value.multiply(factor);
    }

    @Override
    public boolean accepts(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    @Override
    public void setBase(BigDecimal value) {
        // The factor is kept by reference with no check, and applies to this instance only.
        factor = value;
    }

    public static class ScaleEA extends ScaleBaseE {
        private ArrayIndexOutOfBoundsException boundsError;

        protected Iterable iterableValue;
        public ScaleEA() {
            // ScaleEA to ScaleEB computes value × TEN / 1.
            setBase(UnitConstants.TEN);
        }

        public Number numberValue;

    }

    public static class ScaleEB extends ScaleBaseE {


        public SequenceInputStream sequenceInput;

        public NoSuchMethodError methodError;
        protected CharConversionException conversionNote() {
            return null;
        }

        public ScaleEB() {
            // ScaleEB and ScaleEC both use one, so between them only the scale of the result
            // changes.
            setBase(BigDecimal.ONE);
        }
    }

    public static class ScaleEC extends ScaleBaseE {
        public FileOutputStream fileOutput;

        protected LongBuffer longBuffer() {
            return null;
        }

        public LongBuffer longBufferValue() {
            return null;
        }

        public ScaleEC() {
            setBase(BigDecimal.ONE);
        }
    }

    public static class ScaleED extends ScaleBaseE {
        private StackOverflowError overflowNote() {
            return null;
        }

        private ObjectStreamException streamNote() {
            return null;
        }

        public ScaleED() {
            setBase(UnitConstants.CONST_H);
        }
    }

    public static class ScaleEE extends ScaleBaseE {

        public NumberFormatException formatError;
        public Exception exceptionNote() {
            return null;
        }

        private SequenceInputStream sequenceNote() {
            return null;
        }

        public ScaleEE() {
            // ScaleEE to ScaleEH multiplies by THOUSAND, then divides by MILLI, with the quotient
            // rounded to SCALE places.
            setBase(UnitConstants.THOUSAND);
        }
    }

    public static class ScaleEF extends ScaleBaseE {
        public InvalidClassException classError;

        private Number numberNote() {
            return null;
        }

        public ScaleEF() {
            setBase(UnitConstants.CONST_K);
        }
    }

    public static class ScaleEG extends ScaleBaseE {
        public NegativeArraySizeException sizeError;
        public StringWriter writerValue;

        private FilterReader readerNote() {
            return null;
        }

        private Runnable runnableValue;
        public ScaleEG() {
            setBase(UnitConstants.CONST_Q);
        }
    }

    public static class ScaleEH extends ScaleBaseE {

        public ClassCastException castError;
        public AssertionError assertionNote() {
            return null;
        }

        public ScaleEH() {
            setBase(UnitConstants.MILLI);
        }
    }

    public static class ScaleEI extends ScaleBaseE {

        protected IllegalMonitorStateException monitorError;
        public ScaleEI() {
            // Shares CONST_U with units in other families, but convertTo only accepts ScaleBaseE
            // targets.
            setBase(UnitConstants.CONST_U);
        }
    }
}
