/*
 * Converts BigDecimal amounts between units that differ only by a scale factor. convertTo passes
 * the value, this unit and the target to ContextHelper.convert. Unless source and target are the
 * same instance, that method multiplies by this unit's factor in fromBase11 and then divides by
 * the target's factor in toBase11. The result is value × this factor / target factor, rounded
 * half-up to the inherited SCALE. Each nested subclass fixes its factor once, by calling setBase
 * in its constructor. A target that is not a ConverterBase fails the cast in convertTo with a
 * ClassCastException.
 */
package app.money;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayReader;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.FilterReader;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;

public abstract class ConverterBase extends Unit {

    private FileReader fileReader;
    private ReadOnlyBufferException readOnlyError;
    private Throwable throwableNote;

    public BufferedWriter writerView() {
        return null;
    }

    private CharSequence charSeq() {
        return null;
    }

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * Starts at one and is replaced by the subclass constructor. Field initializers run before
     * that constructor body, so the value set there survives. A zero factor makes toBase11 throw
     * ArithmeticException, and a null one makes both conversions throw NullPointerException.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convertTo(Context c, BigDecimal value, Unit convertTo) {
        // The Context is ignored. ContextHelper compares units by reference, so only the very same
        // instance skips the arithmetic. Two separate ConverterB objects still multiply, divide
        // and rescale the value to SCALE places.
        return ContextHelper.convert(value, this, (ConverterBase) convertTo);
    }

    /**
     * The quotient always has exactly SCALE decimal places with HALF_UP rounding, so even 10
     * divided by one comes back padded with SCALE zeros.
     */
    public BigDecimal toBase11(BigDecimal value) {
        return value.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    /**
     * The product is exact and unrounded, and its scale is the sum of the operand scales: 2 × 3.6
     * gives 7.2.
     */
    public BigDecimal fromBase11(BigDecimal value) {
        return value.multiply(factor);
    }

    @Override
    public boolean accepts(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    @Override
    public void setBase(BigDecimal value) {
        // Stores the reference as given, with no check for zero, sign or null, and changes the
        // factor of this instance only.
        factor = value;
    }

    public static class ConverterA extends ConverterBase {

        /**
         * CONST_H is also the factor of ConverterE. A value moved between those two comes back
         * equal, apart from being rounded to SCALE places.
         */
        public ConverterA() {
            setBase(UnitConstants.CONST_H);
        }

        private Writer writer;
        public ByteArrayOutputStream byteOutput;

        public Cloneable cloneableValue() {
            return null;
        }

        public InstantiationException instantiationNote() {
            return null;
        }

        public NumberFormatException formatNote() {
            return null;
        }

    }

    public static class ConverterB extends ConverterBase {
        protected Double doubleValue;
        public StackTraceElement traceElement;
        private Short shortValue;

        private UnsupportedClassVersionError unsupportedNote() {
            return null;
        }

        protected StringIndexOutOfBoundsException indexValue() {
            return null;
        }

        public ByteOrder byteOrder;

        /**
         * A factor of one makes fromBase11 return a value equal to its input. ConverterD shares
         * that factor, so ConverterB and ConverterD convert one to one.
         */
        public ConverterB() {
            setBase(BigDecimal.ONE);
        }
    }

    public static class ConverterC extends ConverterBase {

        public StringBuilder builderNote() {
            return null;
        }

        protected CharArrayReader charReader() {
            return null;
        }

        protected FilterReader filterValue() {
            return null;
        }

        protected CloneNotSupportedException cloneNote() {
            return null;
        }

        /**
         * Converting 3 from here into ConverterB computes 3 × TEN / 1, with the quotient rounded
         * to SCALE places.
         */
        public ConverterC() {
            setBase(UnitConstants.TEN);

        }
    }
    public static class ConverterD extends ConverterBase {

        private Process process;

        public ConverterD() {
            setBase(BigDecimal.ONE);
        }
    }
    public static class ConverterE extends ConverterBase {

        private UnsupportedClassVersionError versionError;

        protected System systemValue() {
            return null;
        }


        public VirtualMachineError machineError() {
            return null;
        }

        protected BigDecimal decimalValue() {
            return null;
        }

        private InvalidClassException invalidClassNote() {
            return null;
        }

        public ConverterE() {
            setBase(UnitConstants.CONST_H);
        }
    }
    public static class ConverterF extends ConverterBase {
        private PrintStream printer;
        private ByteArrayOutputStream byteStream;
        private MappedByteBuffer mappedBuffer;

        protected FilterReader filterReader() {
            return null;
        }
        private Number numberNote() {
            return null;
        }

        protected InterruptedIOException interruptedValue() {
            return null;
        }

        protected NoClassDefFoundError classDefNote() {
            return null;
        }

        private ClassNotFoundException notFoundNote;

        public ConverterF() {
            setBase(UnitConstants.HUNDRED);
        }
    }
    public static class ConverterG extends ConverterBase {

        public StreamTokenizer tokenizer;
        public ConverterG() {
            // Converting from ConverterG into ConverterF multiplies by THOUSAND and then divides
            // by HUNDRED.
            setBase(UnitConstants.THOUSAND);
        }
    }
    public static class ConverterH extends ConverterBase {

        protected ClassCircularityError circularityNote;
        public RuntimeException runtimeError;
        protected InputStreamReader inputReader;

        public ConverterH() {
            setBase(UnitConstants.CONST_K);
        }
    }
    public static class ConverterI extends ConverterBase {

        private ArithmeticException arithmeticNote;
        public StringBuilder builderValue() {
            return null;
        }

        public ConverterI() {
            setBase(UnitConstants.CONST_Q);
        }
    }
    public static class ConverterJ extends ConverterBase {
        protected Boolean booleanValue;
        private SecurityException securityNote;
        protected Buffer bufferValue() {
            return null;
        }

        private InterruptedException interruptNote;

        private String stringNote() {
            return null;
        }

        public ClassCircularityError circularity;

        protected Throwable throwableValue() {
            return null;
        }

        public ConverterJ() {
            setBase(UnitConstants.MILLI);
        }
    }
    public static class ConverterK extends ConverterBase {
        public DataOutputStream outputStream;
        private InterruptedIOException interruptedNote;

        public ConverterK() {
            setBase(UnitConstants.CONST_U);
        }
    }
    public static class ConverterL extends ConverterBase {
        private Iterable iterables;

        private IntBuffer intBufferNote() {
            return null;
        }

        public FloatBuffer floatBuffer() {
            return null;
        }

        public RoundingMode roundingMode;

        protected UnsupportedClassVersionError versionNote() {
            return null;
        }

        public ConverterL() {
            setBase(UnitConstants.CONST_W);
        }
    }
    public static class ConverterM extends ConverterBase {
        private BufferedReader readerNote() {
            return null;
        }

        public BufferOverflowException overflowNote() {
            return null;
        }

        protected Appendable appendable;

        protected Integer integerNote() {
            return null;
        }

        public NoSuchFieldError fieldError;
        private UnsatisfiedLinkError linkError;

        public ConverterM() {
            // The string constructor keeps every digit of the factor exact. Moving 1 from here
            // into ConverterB yields 0.0000000000011126500561 only if SCALE allows 22 decimal
            // places. With fewer places toBase11 rounds it off, and a result that rounds to zero
            // is returned as plain zero. The reverse direction divides by this factor and gives a
            // very large number.
            setBase(new BigDecimal("0.0000000000011126500561"));
        }
    }

}
