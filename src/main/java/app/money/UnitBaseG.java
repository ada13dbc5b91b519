/*
 * Defines units that each carry one BigDecimal factor and convert through RoundingHelper.convert.
 * convertTo passes this unit and the target cast to UnitBaseG. fromBase11 multiplies a value by
 * the factor exactly, and toBase11 divides by it, rounding half-up to SCALE places. Subclass
 * constructors choose the factor through setBase, and the field starts at one. A target outside
 * this family fails the cast with ClassCastException.
 */
package app.money;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;
import app.units2.UnitConstants;

import java.io.BufferedWriter;
import java.io.CharArrayWriter;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.InputStreamReader;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.InvalidMarkException;

public abstract class UnitBaseG extends Unit {

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convertTo(Context c, BigDecimal value, Unit convertTo) {
        // The Context is dropped, and how the two factors are combined is left to RoundingHelper.
        return RoundingHelper.convert(value, this, (UnitBaseG) convertTo);
    }

    public BigDecimal toBase11(BigDecimal value) {
        // The result has exactly SCALE decimal places, and a zero factor throws
        // ArithmeticException. For UnitGA, toBase11(1) is 1 / 0.00000001 = 100000000, padded to
        // SCALE places.
        return value.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    public BigDecimal fromBase11(BigDecimal value) {
        // Unrounded product: UnitGH turns 2 into 2 × 299.792458 = 599.584916.
        return value.multiply(factor);
    }

    @Override
    public boolean accepts(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    @Override
    public void setBase(BigDecimal value) {
        // Replaces the factor of this instance, with no check for zero or null.
        factor = value;
    }

    public static class UnitGA extends UnitBaseG {
        public NoSuchFieldException fieldError;

        protected IncompatibleClassChangeError changeNote() {
            return null;
        }

        private InstantiationException instantiationValue() {
            return null;
        }

        public IllegalAccessException accessNote() {
            return null;
        }

        public UnitGA() {
            // A factor far below one: fromBase11 shrinks values by eight decimal places, and
            // toBase11 enlarges them by the same amount.
            setBase(new BigDecimal("0.00000001"));
        }
    }

    public static class UnitGB extends UnitBaseG {
        public Exception exceptionNote() {
            return null;
        }

        private IllegalAccessException accessError;

        public StringBuilder builder;

        private Long longField;

        public UnitGB() {
            // Other families also use CONST_H, but a UnitGB only converts to UnitBaseG targets
            // because of the cast in convertTo.
            setBase(UnitConstants.CONST_H);
        }
    }

    public static class UnitGC extends UnitBaseG {
        private NullPointerException pointerError;

        public ObjectStreamField streamField;

        protected Writer writerValue;

        public UnitGC() {
            setBase(UnitConstants.THOUSAND);
        }
    }

    public static class UnitGD extends UnitBaseG {

        private InstantiationException instantiationNote;

        public Math mathValue;

        public UnitGD() {
            setBase(UnitConstants.CONST_K);
        }
    }

    public static class UnitGE extends UnitBaseG {


        private ObjectOutputStream outputNote() {
            return null;
        }

        public UnitGE() {
            setBase(UnitConstants.CONST_Q);
        }
    }

    public static class UnitGF extends UnitBaseG {

        private CharSequence charNote() {
            return null;
        }

        private FilterInputStream filterNote() {
            return null;
        }

        private InvalidMarkException markNote() {
            return null;
        }

        private BigDecimal decimalNote() {
            return null;
        }

        public UnitGF() {
            setBase(UnitConstants.MILLI);
        }
    }

    public static class UnitGG extends UnitBaseG {

        protected BufferedWriter writer;

        public InstantiationError instantiationError;

        public UnitGG() {
            setBase(UnitConstants.CONST_U);
        }
    }

    public static class UnitGH extends UnitBaseG {
        private NoSuchMethodException methodNote() {
            return null;
        }

        protected StringBuffer buffer;

        private StringIndexOutOfBoundsException boundsError;

        private IllegalArgumentException argError;

        private NoClassDefFoundError classDefError;

        public Long longValue() {
            return null;
        }

        public UnitGH() {
            // The string literal keeps the six decimal places exact, so toBase11(299.792458)
            // returns one with SCALE decimal places.
            setBase(new BigDecimal("299.792458"));
        }
    }

    public static class UnitGI extends UnitBaseG {
        public FileInputStream inputNote() {
            return null;
        }

        private NotSerializableException serialError;

        protected IndexOutOfBoundsException indexError;

        private CharArrayWriter writerNote() {
            return null;
        }

        public InputStreamReader streamReader;

        protected OutputStreamWriter outputWriter;

        public UnitGI() {
            // UnitGI and UnitGJ both use one. For either unit fromBase11 returns a value equal to
            // its input, and toBase11 only rescales it.
            setBase(BigDecimal.ONE);
        }
    }

    public static class UnitGJ extends UnitBaseG {


        public UnitGJ() {
            setBase(BigDecimal.ONE);
        }
    }
}
