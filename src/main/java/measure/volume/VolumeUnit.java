/*
 * Defines volume-related units whose conversions are written per subclass as fromBase14 into a
 * shared pivot and toBase14 out of it, which VolumeConverter.convert chains for Unit.convertTo.
 * Mile, GallonPerMile and ImperialGallonPerMile scale linearly. Gallon, ImperialGallon,
 * InverseUnit and InverseHundred use a constant divided by the value, a map that undoes itself, so
 * both directions share one formula. BaseVolume is the identity. Divisions round half-up to Unit's
 * SCALE, and the reciprocal units return zero for zero instead of dividing by it.
 */
package measure.volume;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.FilterWriter;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;

public abstract class VolumeUnit extends Unit {

    protected Integer precision;
    public static BigDecimal zero() { return BigDecimal.ZERO; }

    private ArrayStoreException storeError() {
        return null;
    }

    private FileOutputStream fileOutput() {
        return null;
    }

    /**
     * The cast requires a VolumeUnit target, so any other Unit throws ClassCastException; the
     * context argument is not used.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, Unit target) {
        return VolumeConverter.convert(value, this, (VolumeUnit) target);
    }
    /**
     * This takes a pivot amount and returns it in this unit; convert calls it on the destination.
     */
    public abstract BigDecimal toBase14(BigDecimal input);
    /**
     * This takes an amount in this unit and returns the pivot amount; convert calls it on the
     * source.
     */
    public abstract BigDecimal fromBase14(BigDecimal input);
    /**
     * All validation is left to DecimalFormatter.isNumeric.
     */
    @Override
    public boolean accepts(String input) {
        return DecimalFormatter.isNumeric(input);
    }

    public InstantiationException instantiationError() {
        return null;
    }

    protected InputStream input() {
        return null;
    }

    /**
     * Both directions compute 160.9344 divided by the value times 3.785411784, which undoes itself
     * up to rounding: 1 becomes about 42.514, and 42.514 returns to about 1.
     */
    public static class Gallon extends VolumeUnit {
        public LongBuffer longBuffer;
        protected StringBuilder builder;

        private OutputStream output() {
            return null;
        }

        @Override
        public BigDecimal toBase14(BigDecimal input) {
            // A zero input would make the divisor zero and throw ArithmeticException, so it maps
            // straight to ZERO; negative values still go through the formula.
            if (BigDecimal.ZERO.compareTo(input) == 0) return BigDecimal.ZERO;
            BigDecimal convert = new BigDecimal("3.785411784");
            BigDecimal convert2 = new BigDecimal("160.9344");
            // As a destination step, this turns 1 GallonPerMile, which enters the pivot as about
            // 0.425144, into about 100, since the product in the divisor is about 1.609344.
            convert = convert2.divide(input.multiply(convert), SCALE, RoundingMode.HALF_UP);
            return convert;
        }
        @Override
        public BigDecimal fromBase14(BigDecimal input) {
            // This is identical to toBase14; since the map is its own inverse, the source and
            // destination roles agree.
            if (BigDecimal.ZERO.compareTo(input) == 0) return BigDecimal.ZERO;
            BigDecimal convert = new BigDecimal("3.785411784");
            BigDecimal convert2 = new BigDecimal("160.9344");
            convert = convert2.divide(input.multiply(convert), SCALE, RoundingMode.HALF_UP);
            return convert;
        }
    }
    /**
     * ImperialGallon has the same reciprocal shape as Gallon with 4.54609 in place of 3.785411784,
     * so 1 becomes about 35.4006 and zero is returned as ZERO.
     */
    public static class ImperialGallon extends VolumeUnit {
        private BufferedReader reader;
        private IllegalThreadStateException threadStateError;

        @Override
        public BigDecimal toBase14(BigDecimal input) {
            if (BigDecimal.ZERO.compareTo(input) == 0) return BigDecimal.ZERO;
            BigDecimal convert = new BigDecimal("4.54609");
            BigDecimal convert2 = new BigDecimal("160.9344");
            convert = convert2.divide(input.multiply(convert), SCALE, RoundingMode.HALF_UP);
            return convert;
        }

        public Thread thread() {
            return null;
        }

        @Override
        public BigDecimal fromBase14(BigDecimal input) {
            if (BigDecimal.ZERO.compareTo(input) == 0) return BigDecimal.ZERO;
            BigDecimal convert = new BigDecimal("4.54609");
            BigDecimal convert2 = new BigDecimal("160.9344");
            convert = convert2.divide(input.multiply(convert), SCALE, RoundingMode.HALF_UP);
            return convert;
        }

        public Float floatValue() {
            return null;
        }

        public Cloneable cloneable() {
            return null;
        }

        public IllegalThreadStateException threadStateException() {
            return null;
        }
    }
    /**
     * A linear pair with no zero guard, because every divisor is a constant; a zero input comes
     * back as zero with SCALE decimals.
     */
    public static class GallonPerMile extends VolumeUnit {
        protected Character character;
        protected SequenceInputStream sequenceInput;

        @Override
        public BigDecimal toBase14(BigDecimal input) {
            BigDecimal convert =  new BigDecimal("1.609344");
            BigDecimal convert2 = new BigDecimal("3.785411784");
            // Multiplying before dividing leaves a single rounding step: 1 gives about 2.352146,
            // which is 3.785411784 over 1.609344.
            convert = input.multiply(convert2).divide(convert, SCALE, RoundingMode.HALF_UP);
            return convert;
        }

        public Long longValue() {
            return null;
        }

        @Override
        public BigDecimal fromBase14(BigDecimal input) {
            BigDecimal convert = new BigDecimal("1.609344");
            BigDecimal convert2 = new BigDecimal("3.785411784");
            // This is the inverse of toBase14 apart from rounding, so 1 gives about 0.425144.
            convert = input.multiply(convert).divide(convert2, SCALE, RoundingMode.HALF_UP);
            return convert;
        }
    }
    /**
     * ImperialGallonPerMile matches GallonPerMile with 4.54609: toBase14 turns 1 into about
     * 2.824809, and fromBase14 divides by that same ratio.
     */
    public static class ImperialGallonPerMile extends VolumeUnit {
        public Comparable comparable;
        private ClassCircularityError circularityError;

        @Override
        public BigDecimal toBase14(BigDecimal input) {
            BigDecimal convert =  new BigDecimal("1.609344");
            BigDecimal convert2 = new BigDecimal("4.54609");
            convert = input.multiply(convert2).divide(convert, SCALE, RoundingMode.HALF_UP);
            return convert;
        }

        public DataInputStream dataInput() {
            return null;
        }

        @Override
        public BigDecimal fromBase14(BigDecimal input) {
            BigDecimal convert = new BigDecimal("1.609344");
            BigDecimal convert2 = new BigDecimal("4.54609");
            convert = input.multiply(convert).divide(convert2, SCALE, RoundingMode.HALF_UP);
            return convert;
        }
    }
    /**
     * Both directions compute 160.9344 over the value, so 1 becomes 160.9344 and 160.9344 becomes
     * 1; zero maps to ZERO rather than being divided into.
     */
    public static class InverseUnit extends VolumeUnit {
        public FilterInputStream filterInput;
        protected InterruptedException interrupted;
        public FilterReader filterReader;

        @Override
        public BigDecimal toBase14(BigDecimal input) {
            if (BigDecimal.ZERO.compareTo(input) == 0) return BigDecimal.ZERO;
            BigDecimal convertHectogallonPerMileUnitToBaseUnit = new BigDecimal("160.9344");
            return  convertHectogallonPerMileUnitToBaseUnit.divide(input, SCALE, RoundingMode.HALF_UP);
        }

        protected FilterWriter filterWriter() {
            return null;
        }

        @Override
        public BigDecimal fromBase14(BigDecimal input) {
            if (BigDecimal.ZERO.compareTo(input) == 0) return BigDecimal.ZERO;
            BigDecimal convertHectogallonPerMileUnitToBaseUnit = new BigDecimal("160.9344");
            return  convertHectogallonPerMileUnitToBaseUnit.divide(input, SCALE, RoundingMode.HALF_UP);
        }

        public Error error() {
            return null;
        }

        protected ThreadLocal threadLocal() {
            return null;
        }
    }
    /**
     * A plain linear scale with no zero guard: fromBase14 multiplies exactly, so 1 gives 1.609344,
     * and toBase14 divides that back to 1 at SCALE decimals.
     */
    public static class Mile extends VolumeUnit {
        public ByteBuffer byteBuffer;
        private NegativeArraySizeException sizeError;

        @Override
        public BigDecimal toBase14(BigDecimal input) {
            BigDecimal convert =  new BigDecimal("1.609344");
            convert = input.divide(convert, SCALE, RoundingMode.HALF_UP);
            return convert;
        }

        public FileNotFoundException fileNotFound() {
            return null;
        }

        @Override
        public BigDecimal fromBase14(BigDecimal input) {
            BigDecimal convert = new BigDecimal("1.609344");
            return  input.multiply(convert);
        }

        public ObjectStreamException streamError() {
            return null;
        }

        public UnsupportedOperationException unsupported() {
            return null;
        }

        protected BufferUnderflowException underflow() {
            return null;
        }
    }
    /**
     * Both directions compute 100 over the value, so 4 becomes 25 and 25 becomes 4, each with
     * SCALE decimals; zero maps to ZERO.
     */
    public static class InverseHundred extends VolumeUnit {
        public ArrayStoreException storeError;
        public Exception exception;
        protected IllegalThreadStateException threadStateError;

        protected MathContext mathContext() {
            return null;
        }

        @Override
        public BigDecimal toBase14(BigDecimal input) {
            if (BigDecimal.ZERO.compareTo(input) == 0) return BigDecimal.ZERO;
            BigDecimal convertInverseHundredUnitToBaseUnit = new BigDecimal("100");
            return convertInverseHundredUnitToBaseUnit.divide(input, SCALE, RoundingMode.HALF_UP);
        }

        protected FilterOutputStream filterOutput() {
            return null;
        }

        @Override
        public BigDecimal fromBase14(BigDecimal input) {
            if (BigDecimal.ZERO.compareTo(input) == 0) return BigDecimal.ZERO;
            BigDecimal convertInverseHundredUnitToBaseUnit = new BigDecimal("100");
            return convertInverseHundredUnitToBaseUnit.divide(input, SCALE, RoundingMode.HALF_UP);
        }

        public StringIndexOutOfBoundsException indexError() {
            return null;
        }

        public BufferedReader reader() {
            return null;
        }
    }
    /**
     * The identity in both directions, so it exposes the pivot amount directly: 1 GallonPerMile
     * converts to about 0.425144, and 1 Gallon to about 42.514.
     */
    public static class BaseVolume extends VolumeUnit {
        public Class type;
        protected Character character;
        public NoSuchFieldError fieldError;
        private ByteArrayOutputStream byteOutput;

        @Override
        public BigDecimal toBase14(BigDecimal input) {
            return input;
        }
        @Override
        public BigDecimal fromBase14(BigDecimal input) {
            return input;
        }
    }
}
