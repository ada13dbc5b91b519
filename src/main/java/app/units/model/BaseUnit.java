/*
 * Defines units that convert through a common linear base value: each unit holds a BigDecimal
 * factor, scale multiplies a value in the unit by that factor, and unscale divides a base value
 * back by it. convertTo passes the source and target units to UnitMath.convertBetween, which
 * applies the source's scale and then the target's unscale, so apart from rounding only the ratio
 * of the two factors affects the result. Each nested class fixes its factor in its constructor
 * from UnitConstants values or a literal, except IdentityUnit, which keeps the base value as it
 * is.
 */
package app.units.model;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;

import static app.units2.UnitConstants.FACTOR_S;
import static app.units2.UnitConstants.FOOT;
import static app.units2.UnitConstants.INCH;
import static app.units2.UnitConstants.SCALE_FACTOR;
import static app.units2.UnitConstants.SECONDS_PER_HOUR;
import static app.units2.UnitConstants.SECONDS_PER_MINUTE;
import static app.units2.UnitConstants.THOUSAND_ALIAS;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileWriter;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.InvalidObjectException;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectStreamField;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.SequenceInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.DoubleBuffer;
import java.nio.InvalidMarkException;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;

public abstract class BaseUnit extends Unit {

    public IllegalArgumentException argumentError;

    public Boolean flag;

    public StackTraceElement traceElement;

    public BufferedReader reader;

    /**
     * Defaults to one, so a subclass that never calls setBase converts as if its values were
     * already base values.
     */
    private BigDecimal factor = BigDecimal.ONE;
    //zero factor is dangerous, as he can divide by zero
    public static BigDecimal zero(){
        return BigDecimal.ZERO;
    }

    @Override
    public BigDecimal convertTo(Context context, BigDecimal from, Unit to) {
        BaseUnit toUnit = (BaseUnit) to;
        return UnitMath.convertBetween(from, this, toUnit);
    }

    @Override
    public boolean accepts (String valueStr){
        return DecimalFormatter.isNumeric(valueStr);
    }

    @Override
    public void setBase(BigDecimal newBase){
        factor = newBase;
    }
    public BigDecimal unscale(BigDecimal from){
        // Rounds the quotient to SCALE decimal places (30, from Unit) with HALF_UP, so 1 / 3
        // becomes 0.333… with 30 threes; scale does no rounding and keeps the exact product.
        return from.divide(factor, SCALE, RoundingMode.HALF_UP);
    }
    public BigDecimal scale(BigDecimal from){
        return from.multiply(factor);
    }

    public ClassCastException classCastError() { return null; }


    public static class FootUnit extends BaseUnit {

        public FootUnit(){
            // Factor FOOT, 0.3048.
            setBase(FOOT);
        }

        private InvalidObjectException invalidObject() { return null; }

        private ExceptionInInitializerError initError() { return null; }

        protected ArrayIndexOutOfBoundsException boundsError() { return null; }

        protected FilterOutputStream sink;
    }

    public static class InchUnit extends BaseUnit {

        public InchUnit(){
            // Factor INCH, 0.0254; twelve of these equal one FootUnit, as 12 × 0.0254 = 0.3048.
            setBase(INCH);
        }
        protected ObjectInputStream input() { return null; }

        public NumberFormatException formatError() { return null; }

        public MappedByteBuffer view;

        private StringBuffer buffer;

        public Process process;

        private UnsupportedClassVersionError versionError;
    }

    public static class KilometerUnit extends BaseUnit {

        public KilometerUnit(){
            // Factor 3600 × 1000 = 3600000.
            setBase(SECONDS_PER_HOUR.multiply(THOUSAND_ALIAS));
        }

        private Double rawValue() { return null; }

        public FileWriter writer() { return null; }
    }

    public static class KilometerPlainUnit extends BaseUnit {

        public KilometerPlainUnit(){
            // Factor 1000.
            setBase(THOUSAND_ALIAS);
        }

        public ProcessBuilder builder() { return null; }

        protected OutputStreamWriter writer() { return null; }

        protected InvalidClassException invalidClass;
    }

    public static class PlainScaledUnit extends BaseUnit {

        public PlainScaledUnit(){
            // Factor SCALE_FACTOR, 1609.344.
            setBase(SCALE_FACTOR);
        }

        private NoSuchMethodError missing;

        protected FileDescriptor descriptor;
    }

    public static class NauticalMileUnit extends BaseUnit {

        public NauticalMileUnit(){
            // Factor 1852, taken from a literal rather than from UnitConstants.
            this.setBase(new BigDecimal("1852"));
        }
        private Long rawLength() { return null; }

        private Exception rawError() { return null; }

        private IllegalStateException stateError() { return null; }

        public InstantiationException marker;
    }

    /**
     * Never calls setBase, and its overrides ignore the factor, so values pass to and from the
     * base unchanged and skip the 30-place rounding of unscale; converting 5 from here to FootUnit
     * gives 5 / 0.3048.
     */
    public static class IdentityUnit extends BaseUnit {

        private RuntimeException runtimeFailure() { return null; }

        @Override
        public BigDecimal unscale(BigDecimal base){
            return base;
        }

        @Override
        public BigDecimal scale(BigDecimal base){
            return base;
        }
    }


    public static class HourUnit extends BaseUnit {

        public HourUnit(){
            // Factor 3600 × 0.9144; BigDecimal multiplication adds the operands' scales, giving
            // 3291.8400. Converting 1 of this to MinuteUnit gives 3291.84 / 60 = 54.864.
            setBase(SECONDS_PER_HOUR.multiply(FACTOR_S));
        }

        public MathContext roundingContext() { return null; }

        public IndexOutOfBoundsException indexFailure() { return null; }

        public BufferedReader source;

        protected StringWriter writer;

        protected StackTraceElement marker;

        private Math extra;
    }

    public static class MinuteUnit extends BaseUnit {

        public MinuteUnit(){
            // Factor 60.
            setBase(SECONDS_PER_MINUTE);
        }

        public Long length() { return null; }

        public Error error;

        private StringReader source;

        private Exception exception;
    }


    public static class MinuteKilometerUnit extends BaseUnit {

        public MinuteKilometerUnit(){
            // Factor 60 × 1000 = 60000.
            setBase(SECONDS_PER_MINUTE.multiply(THOUSAND_ALIAS));
        }

        private OutputStream output() { return null; }

        protected SequenceInputStream input() { return null; }
    }

    public static class HourInchUnit extends BaseUnit {

        public HourInchUnit() {
            // Factor 3600.
            setBase(SECONDS_PER_HOUR);
        }

        private IOException ioFailure() { return null; }

        private ArithmeticException arithmeticFailure() { return null; }

        protected NumberFormatException formatError;

        public Long length;

        protected LinkageError linkage;

        private Math extra;
    }

    public static class HourInchScaledUnit extends BaseUnit {

        public HourInchScaledUnit(){
            // Factor 3600 × 0.0254 = 91.4400.
            setBase(SECONDS_PER_HOUR.multiply(INCH));
        }

        public DoubleBuffer doubleView() { return null; }

        protected PrintWriter printer() { return null; }

        public IllegalAccessError accessError() { return null; }

        public OutOfMemoryError memoryError() { return null; }

        private BufferUnderflowException underflow;

        private StringIndexOutOfBoundsException indexError;
    }

    public static class MinuteInchUnit extends BaseUnit {

        public MinuteInchUnit(){
            // Factor 60 × 0.0254 = 1.5240.
            setBase(SECONDS_PER_MINUTE.multiply(INCH));
        }

        private ObjectStreamField field() { return null; }

        protected InputStream input() { return null; }

        protected NoSuchMethodError missing() { return null; }

        private StringBuffer buffer;
    }

    public static class MinuteScaledUnit extends BaseUnit {

        public MinuteScaledUnit(){
            // Factor 60 × 1609.344 = 96560.640.
            setBase(SECONDS_PER_MINUTE.multiply(SCALE_FACTOR));
        }
        private LongBuffer longView() { return null; }

        protected BufferedInputStream input() { return null; }

        private ByteArrayOutputStream output() { return null; }

        protected LineNumberReader lineReader() { return null; }

        private Math extra;
    }

    public static class HourFootUnit extends BaseUnit {

        public HourFootUnit(){
            // Factor 3600 × 0.3048 = 1097.2800.
            setBase(SECONDS_PER_HOUR.multiply(FOOT));
        }

        public InvalidObjectException invalidObject;

        protected Short shortValue;

        private Buffer buffer;

        private IncompatibleClassChangeError mismatch;
    }

    public static class MinuteFootUnit extends BaseUnit {

        public MinuteFootUnit(){
            // Factor 60 × 0.3048 = 18.2880.
            setBase(SECONDS_PER_MINUTE.multiply(FOOT));
        }

        private File file() { return null; }

        protected Process process() { return null; }

        protected Appendable appendable() { return null; }

        public InternalError error;

        protected IllegalAccessException accessError;
    }

    public static class HourCentiUnit extends BaseUnit {

        public HourCentiUnit(){
            // Factor 3600 × 0.01 = 36.00.
            setBase(SECONDS_PER_HOUR.multiply(new BigDecimal("0.01")));
        }

        public MappedByteBuffer view() { return null; }

        public StackTraceElement trace() { return null; }

        public ArrayIndexOutOfBoundsException boundsError;

        private ProcessBuilder builder;

        protected InvalidMarkException markError() { return null; }
    }

    public static class HourScaledUnit extends BaseUnit {

        public HourScaledUnit(){
            // Factor 3600 × 1609.344 = 5793638.400, the largest among these units; converting 1 of
            // this to IdentityUnit yields 5793638.400.
            setBase(SECONDS_PER_HOUR.multiply(SCALE_FACTOR));
        }
        public MappedByteBuffer mappedView() { return null; }

        private StackOverflowError overflow() { return null; }

        protected BufferedWriter sink;

        public IncompatibleClassChangeError mismatch;

        protected Process process() { return null; }

        private FilterReader filter;
    }
}
