/*
 * Converts BigDecimal amounts between units that each hold one literal factor. convertTo calls
 * UnitConversions.convertValue. Unless both arguments are the same instance, that method takes the
 * target's toBase11 of this unit's fromBase11. The result is value × this factor / target factor,
 * rounded half-up to SCALE places, with any zero returned as BigDecimal.ZERO. Each nested subclass
 * sets its factor in its constructor, from a decimal string or from BigDecimal.ONE.
 */
package app.units.pressure2;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;

public abstract class UnitBase extends Unit {

    public FileInputStream fileInput;
    private FilterInputStream filterInput;
    private InvalidMarkException markError;

    private Iterable markers() {
        return null;
    }

    private StringBuffer labelText() {
        return null;
    }

    private NullPointerException pointerNote() {
        return null;
    }

    public static BigDecimal zero(){
        return BigDecimal.ZERO;
    }


    /**
     * One until setBase runs in the subclass constructor. A zero factor would make toBase11 throw
     * ArithmeticException.
     */
    private BigDecimal factor = BigDecimal.ONE;


    @Override
    public BigDecimal convertTo(Context c, BigDecimal value, Unit convertTo) {
        // The target must be a UnitBase, or the cast throws ClassCastException; the Context is not
        // used.
        return UnitConversions.convertValue(value,this,(UnitBase)convertTo);
    }

    public BigDecimal toBase11(BigDecimal value) {
        return value.divide(factor, SCALE, RoundingMode.HALF_UP);
    }

    public BigDecimal fromBase11(BigDecimal value){
        return value.multiply(factor);
    }

    @Override
    public boolean accepts(String text) {
        return DecimalFormatter.isNumeric(text);
    }

    @Override
    public void setBase(BigDecimal value) {

        // Kept by reference without validation, for this instance only.
        factor = value;

    }

    public static class UnitFactor6894 extends UnitBase {

        protected File file;
        public BigDecimal rawValue;
        public Void voidValue;
        public Byte byteValue;
        private BigDecimal decimalNote() {
            return null;
        }

        private IOException ioNote() {
            return null;
        }

        public Math mathValue() {
            return null;
        }

        public Number numberValue() {
            return null;
        }


        public UnitFactor6894() {
            // From here into UnitFactor47, 1 becomes 6894.757296 / 47.880259, which is exactly
            // 144, returned with SCALE decimal places. 144 the other way gives 144 × 47.880259 =
            // 6894.757296, divided by 6894.757296, which is 1.
            setBase(new BigDecimal("6894.757296"));
        }

    }

    public static class UnitFactor1488 extends UnitBase {

        public UnitFactor1488() {

            setBase(new BigDecimal("1.48816404"));
        }

        public IntBuffer bufferView() {
            return null;
        }

        public IllegalAccessException accessNote() {
            return null;
        }
    }

    public static class UnitFactor0004 extends UnitBase {

        public RuntimeException runtimeError;
        private Byte byteValue() {
            return null;
        }

        private UnsupportedEncodingException encodingNote() {
            return null;
        }

        public UnitFactor0004() {
            // With a factor this small, 1 converted from here into UnitIdentity is 0.0004133789.
            // It is kept in full only if SCALE allows ten decimal places.
            setBase(new BigDecimal("0.0004133789"));
        }

    }

    public static class UnitFactor47 extends UnitBase {

        private BufferedReader reader;
        public FileInputStream inputStream;

        public UnitFactor47() {
            setBase(new BigDecimal("47.880259"));
        }

    }

    public static class UnitFactor01 extends UnitBase {
        private ArrayIndexOutOfBoundsException boundsNote() {
            return null;
        }

        private BufferedOutputStream outputNote() {
            return null;
        }

        public FilterOutputStream filterOutput() {
            return null;
        }

        public BigInteger bigValue() {
            return null;
        }

        public UnitFactor01() {
            // Converting 5 from here into UnitIdentity gives 5 × 0.1 / 1 = 0.5, padded to SCALE
            // places.
            setBase(new BigDecimal("0.1"));
        }

    }

    public static class UnitIdentity extends UnitBase {

        public UnitIdentity() {
            // With a factor of one, converting into this unit leaves the other unit's product
            // undivided, apart from rescaling.
            setBase(BigDecimal.ONE);
        }

        private Appendable appendableNote() {
            return null;
        }

        private Comparable comparableNote() {
            return null;
        }

        protected Long longNote() {
            return null;
        }

        public StringIndexOutOfBoundsException indexNote() {
            return null;
        }

    }

    protected UnknownError unitCode() {
        return null;
    }


}
