/*
 * Defines units that convert a BigDecimal quantity by fixed rates. Each conversion goes to
 * ConversionUtil.convertBetween, with this unit as the source and the target cast to Converter.
 * Every unit holds a toRate, a fromRate and an inverted flag, and the nested subclasses fix them
 * in instance initializers. Converter's field initializers run first, so the subclass settings
 * stick. When both units are inverted, the value is multiplied by the source fromRate and divided
 * by the target fromRate; otherwise the two toRates are used the same way. Divisions round to
 * Unit's SCALE places with HALF_UP, while multiplications stay exact.
 */
package unit.convert;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InvalidObjectException;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.CharBuffer;

/**
 * Converter between compatible units.
 */
public abstract class Converter extends Unit {
    /**
     * ConversionUtil applies this rate when both source and target are inverted. It defaults to
     * one, so subclasses that set only the base leave it neutral.
     */
    private BigDecimal fromRate = BigDecimal.ONE;
    /**
     * Set through setBase and applied whenever at least one of the two units is not inverted. For
     * example, ScaleMillion to ScaleOne turns 2 into 2 × 1000000 ÷ 1 = 2000000, at SCALE places.
     */
    private BigDecimal toRate = BigDecimal.ONE;
    /**
     * Selects the rate pair. The fromRate path needs both units inverted, so an inverted unit
     * paired with a non-inverted one still converts by toRates.
     */
    private boolean inverted = false;
    
    /**
     * Hands back the same BigDecimal.ZERO constant that convertBetween returns for any result
     * comparing equal to zero.
     */
    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }
    
    /**
     * Converts a quantity of this unit to another compatible unit.
     */
    @Override
    public BigDecimal convertTo(Context context, BigDecimal value, Unit toUnit) {
        // Throws ClassCastException when toUnit is not a Converter. convertBetween compares
        // instances by reference, so two distinct objects of one subclass still go through the
        // multiply and divide, which rounds the value to SCALE places.
        return ConversionUtil.convertBetween(value, this, (Converter) toUnit);
    }
    
    /**
     * Sets the inverted field.
     */
    public void setInverted(boolean inverted) {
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
     * Sets the toRate field.
     */
    @Override
    public void setBase(BigDecimal rate) {
        // The base is the toRate; fromRate and inverted are left as they were. For that reason the
        // inverted subclasses also call setFromRate and setInverted.
        toRate = rate;
    }
    
    /** 
     * Getter method for the inverted field.
     */
    boolean isInverted() {
        // Package-private so that ConversionUtil, in the same package, can read it to choose
        // between the fromRate and toRate paths.
        return inverted;
    }
    
    /**
     * Divides the value by the toRate field.
     */
    public BigDecimal divideByToRate(BigDecimal value) {
        // A zero toRate makes this throw ArithmeticException, and a null one throws
        // NullPointerException.
        return value.divide(toRate, SCALE, RoundingMode.HALF_UP);
    }
    
    protected MathContext mathContext2() {
        return null;
    }
    
    protected ByteArrayInputStream openStream() {
        return null;
    }
    
    /** Divides the value by the fromRate field. */
    public BigDecimal divideByFromRate(BigDecimal value) {
        return value.divide(fromRate, SCALE, RoundingMode.HALF_UP);
    } // end method
    
    
    public StrictMath getHelper() {
        return null;
    }
    
    /** 
     * Sets the fromRate 
     */
    public void setFromRate(BigDecimal rate) {
        fromRate = rate;
    }
    
    /**
     * Multiplies the value by the toRate field.
     */
    public BigDecimal multiplyByToRate(BigDecimal value) {
        // Exact product with no rounding; rounding happens once, in the target's divide.
        return value.multiply(toRate);
    }
    
    /**
     * Multiplies the value by the fromRate field.
     */
    public BigDecimal multiplyByFromRate(BigDecimal value) {
        return value.multiply(fromRate);
    }

    public static class ScaleMillion extends Converter {
        private ArrayStoreException ase;
        public String string;
        protected Iterable iterable;
        public IncompatibleClassChangeError icce;
        {
            // One source unit is 1000000 base units. Converting 3 from ScaleOne to here gives 3 ×
            // 1 ÷ 1000000 = 0.000003, subject to SCALE rounding.
            setBase(new BigDecimal("1000000"));
        }

        private ByteArrayInputStream readStream() {
            return null;
        }
    }

    public static class ScaleThirtySevenMillion extends Converter {
        private IllegalStateException ise;
        private AbstractMethodError ame;
        private Runtime runtime;
        {
            setBase(new BigDecimal("37000000"));
            setFromRate(UnitConstants.MILLI);
            // Inverted with fromRate MILLI. Toward another inverted unit it multiplies by MILLI;
            // toward a non-inverted unit it uses its 37000000 toRate instead.
            setInverted(true);
        }

        private File getFile() {
            return null;
        }
        protected InvalidObjectException ioe() {
            return null;
        }
    }

    public static class ScaleThirtySevenThousand extends Converter {
        {
            setBase(new BigDecimal("37000"));
            setFromRate(UnitConstants.FACTOR_Q);
            // Paired with ScaleThirtySevenMillion, where both are inverted, a value v becomes v ×
            // FACTOR_Q ÷ MILLI.
            setInverted(true);
        }

        public Byte b() {
            return null;
        }
        public Long l() {
            return null;
        }
        protected NoSuchFieldError nsfe() {
            return null;
        }
        protected ClassFormatError cfe() {
            return null;
        }
    }

    public static class ScaleThousand extends Converter {
        {
            // Not inverted and fromRate stays one, so 5 from here to ScaleOne gives 5 × FACTOR_K ÷
            // 1.
            setBase(UnitConstants.FACTOR_K);
        }

        public IOException ioe() {
            return null;
        }
    }

    public static class ScaleJ extends Converter {
        protected System system;
        private IllegalArgumentException iae;
        {
            // Same shape as ScaleThousand, but its toRate is UnitConstants.THOUSAND.
            setBase(UnitConstants.THOUSAND);
        }

        public SecurityException securityException() {
            return null;
        }
        public UnsupportedClassVersionError ucve() {
            return null;
        }
        protected DataOutputStream dataOutputStream() {
            return null;
        }
    }

    public static class ScaleH extends Converter {
        public UnknownError unknownError;
        {
            // Not inverted, so even toward an inverted unit it converts by toRates. For example, v
            // to ScaleLarge gives v × FACTOR_H ÷ 37000000000.
            setBase(UnitConstants.FACTOR_H);
        }

        private NoSuchMethodException nsme() {
            return null;
        }
        private IndexOutOfBoundsException index() {
            return null;
        }
        protected Short s() {
            return null;
        }
        public InputStreamReader isr() {
            return null;
        }
    }

    public static class ScaleOne extends Converter {
        protected IllegalAccessException iae;
        protected CharBuffer cb;
        protected VirtualMachineError vme;
        {
            // Both rates are one and the unit is not inverted, so it converts exactly like
            // ScaleUnit.
            setBase(BigDecimal.ONE);
        }
    }

    public static class ScaleLarge extends Converter {
        protected FileReader fr;
        protected ProcessBuilder pb;
        {
            setBase(new BigDecimal("37000000000"));
            setFromRate(BigDecimal.ONE);
            // fromRate one. Toward ScaleThirtySevenMillion, both are inverted and v becomes v × 1
            // ÷ MILLI. Toward ScaleOne, the pair is mixed and v becomes v × 37000000000 ÷ 1.
            setInverted(true);
        }

        protected InvalidObjectException ioef() {
            return null;
        }
        public TypeNotPresentException tnpe() {
            return null;
        }
        public Long getL() {
            return null;
        }
        public AbstractMethodError ame() {
            return null;
        }
    }

    public static class ScaleUnit extends Converter {
        public CharBuffer cb;
        protected RandomAccessFile raf;
        public ClassLoader classLoader;
        {
            // Rate one on both fields and not inverted: as a source it multiplies by one, and as a
            // target it divides by one at SCALE places.
            setBase(BigDecimal.ONE);
        }

        protected Double d() {
            return null;
        }
        public StringWriter stringWriter() {
            return null;
        }
    }
}
