/*
 * Defines length units as subclasses that differ only in four BigDecimal scales, all defaulting to
 * one and set through the setters in each constructor. convertTo passes this unit and the target
 * to LengthHelper.convertBetween. That method multiplies by the source's scaleC and the target's
 * scaleD, then divides by the source's scaleA and the target's scaleB. Each subclass sets either
 * scaleA and scaleD to one value k, giving the unit a weight of 1/k, or scaleB and scaleC to k,
 * giving it a weight of k. The result is then value times source weight over target weight.
 */
package app.units.length;

import android.content.Context;

import app.units2.DecimalFormatter;
import app.units2.Unit;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FilterReader;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.NotActiveException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StreamTokenizer;
import java.io.Writer;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.InvalidMarkException;

public abstract class LengthConverter extends Unit {


    /**
     * convertBetween reads C and A from the source and D and B from the target. Keeping scaleA ×
     * scaleB equal to scaleC × scaleD makes a conversion between two instances of the same class
     * return the value unchanged, apart from rounding.
     */
    private BigDecimal scaleA = BigDecimal.ONE;
    private BigDecimal scaleB = BigDecimal.ONE;
    private BigDecimal scaleC = BigDecimal.ONE;
    private BigDecimal scaleD = BigDecimal.ONE;

    public LengthConverter() {
        super();
    }

    public static class LengthUnitA extends LengthConverter {


        public LengthUnitA() {
            super();
            setScaleB(new BigDecimal("13"));
            // Weight 13: 1 of this unit converts to 13 of LengthUnitO, whose scales are all one.
            setScaleC(new BigDecimal("13"));
        }

        protected IllegalAccessError createAccessError() {
            return null;
        }

        public DataOutputStream createDataOutput() {
            return null;
        }
    }

    public static class LengthUnitB extends LengthConverter {


        public LengthUnitB() {
            super();
            setScaleB(new BigDecimal("12"));
            // Weight 12: converting 1 LengthUnitC to this unit gives 144 × 1 ÷ 1 ÷ 12 = 12.
            setScaleC(new BigDecimal("12"));
        }

        private InvalidMarkException createMarkError() {
            return null;
        }

        public ArrayStoreException createStoreError() {
            return null;
        }
    }

    public static class LengthUnitC extends LengthConverter {
        private BufferedInputStream input;

        public LengthUnitC() {
            setScaleB(new BigDecimal("144"));
            // Weight 144, twelve times LengthUnitB's.
            setScaleC(new BigDecimal("144"));
        }

        protected Boolean flag;

        protected ArrayIndexOutOfBoundsException createIndexError() {
            return null;
        }
    }

    public static class LengthUnitD extends LengthConverter {


        public LengthUnitD() {
            setScaleB(new BigDecimal("6"));
            // Weight 6: 1 LengthUnitB converts to 12 ÷ 6 = 2 of this unit.
            setScaleC(new BigDecimal("6"));
        }

        private Writer createWriter() {
            return null;
        }
        protected Character createCharacter() {
            return null;
        }

        protected RuntimeException createRuntimeError() {
            return null;
        }
    }

    public static class LengthUnitE extends LengthConverter {


        public LengthUnitE() {
            super();
            setScaleA(new BigDecimal("2"));
            // Uses the A/D pair, giving weight 1/2: converting 1 of this unit to LengthUnitH gives
            // 1 × 1 × 4 ÷ 2 ÷ 1 = 2.
            setScaleD(new BigDecimal("2"));
        }

        public NotActiveException createNotActive() {
            return null;
        }

        public FileInputStream openStream() {
            return null;
        }
    }

    public static class LengthUnitF extends LengthConverter {
        private FileDescriptor descriptor;

        public LengthUnitF() {
            super();
            setScaleA(new BigDecimal("8"));
            // Weight 1/8: converting 1 LengthUnitA to this unit gives 13 × 8 = 104.
            setScaleD(new BigDecimal("8"));
        }

        protected Exception createException() {
            return null;
        }
    }

    public static class LengthUnitG extends LengthConverter {
        protected InternalError internal;

        public LengthUnitG() {
            super();
            setScaleA(new BigDecimal("5"));
            // Weight 1/5: converting 1 of this unit to LengthUnitL gives 10 ÷ 5 = 2.
            setScaleD(new BigDecimal("5"));
        }
    }

    public static class LengthUnitH extends LengthConverter {


        public LengthUnitH() {
            super();
            setScaleA(new BigDecimal("4"));
            // Weight 1/4.
            setScaleD(new BigDecimal("4"));
        }
    }

    public static class LengthUnitI extends LengthConverter {
        public InterruptedIOException interrupted;

        public LengthUnitI() {
            super();
            setScaleA(new BigDecimal("9"));
            // Weight 1/9. Converting 1 of this unit to LengthUnitM computes 3 ÷ 9, which is
            // rounded to Unit.SCALE places.
            setScaleD(new BigDecimal("9"));
        }

        public ClassCastException createCastError() {
            return null;
        }
    }

    public static class LengthUnitJ extends LengthConverter {
        private PrintWriter writer;
        public PrintStream stream;
        private BufferUnderflowException underflow;

        private BigDecimal ratio;


        public LengthUnitJ() {
            super();
            setScaleA(new BigDecimal("7"));
            // Weight 1/7.
            setScaleD(new BigDecimal("7"));
        }

        private BigInteger createInteger() {
            return null;
        }

        public BigDecimal computeRatio() {
            return null;
        }
    }

    public static class LengthUnitK extends LengthConverter {


        public LengthUnitK() {
            super();
            setScaleA(new BigDecimal("6"));
            // Weight 1/6, the inverse of LengthUnitD's 6: converting 1 LengthUnitD to this unit
            // gives 6 × 6 = 36.
            setScaleD(new BigDecimal("6"));
        }
    }

    public static class LengthUnitL extends LengthConverter {

        private Process process;

        public LengthUnitL() {
            super();
            setScaleA(new BigDecimal("10"));
            // Weight 1/10.
            setScaleD(new BigDecimal("10"));
        }

        private AbstractMethodError createMethodError() {
            return null;
        }

        protected PrintWriter createWriter() {
            return null;
        }

        public Number number;
    }

    public static class LengthUnitM extends LengthConverter {
        protected FilterReader filter;
        public DataOutputStream output;
        public Long count;
        public InternalError internalError;

        public LengthUnitM() {
            setScaleA(new BigDecimal("3"));
            // Weight 1/3.
            setScaleD(new BigDecimal("3"));
        }

        private StackOverflowError createOverflow() {
            return null;
        }

        protected Exception createException() {
            return null;
        }

        private Number createNumber() {
            return null;
        }
    }

    public static class LengthUnitN extends LengthConverter {
        public Cloneable cloneable;
        protected IncompatibleClassChangeError changeError;

        public LengthUnitN() {
            super();
            setScaleB(new BigDecimal("2"));
            // Weight 2, set on the B/C pair.
            setScaleC(new BigDecimal("2"));
        }

        protected ObjectOutputStream createOutput() {
            return null;
        }
    }

    /**
     * Sets no scales, so all four stay one and the unit has weight one.
     */
    public static class LengthUnitO extends LengthConverter {
        protected ClassCastException castError;
        protected VirtualMachineError limitError;

        protected UnsupportedClassVersionError createVersionError() {
            return null;
        }

        private StreamTokenizer createTokenizer() {
            return null;
        }

        public ByteArrayOutputStream createBuffer() {
            return null;
        }
    }
    /**
     * A zero <b>BigDecimal</b>.
     *
     * @return a zero <b>BigDecimal</b>
     */
    public static BigDecimal zero() {
        // Returns the same BigDecimal.ZERO instance that LengthHelper.convertBetween returns for
        // zero results.
        return BigDecimal.ZERO;
    }
    // Common super-class methods.

    @Override
    public BigDecimal convertTo(Context context, BigDecimal numA, Unit numB) {
        // The target must be a LengthConverter, or the cast throws ClassCastException. The context
        // argument is not read.
        return LengthHelper.convertBetween(numA, this, (LengthConverter)numB);
    }

    @Override
    public boolean accepts(String input) {
        // Accepted input is whatever DecimalFormatter.isNumeric approves; no length-specific check
        // is added.
        return DecimalFormatter.isNumeric(input);
    }

    protected IllegalAccessException createError() {
        return null;
    }
    public BigDecimal getScaleA() {
        return scaleA;
    }

    /**
     * The setters store any value unchecked. A zero scaleA throws ArithmeticException in
     * convertBetween when this unit is the source, a zero scaleB does so when it is the target,
     * and a null scale throws NullPointerException.
     */
    public void setScaleA(BigDecimal scaleA) {
        this.scaleA = scaleA;
    }

    public BigDecimal getScaleC() {
        return scaleC;
    }

    public void setScaleC(BigDecimal scaleC) {
        this.scaleC = scaleC;
    }

    public BigDecimal getScaleB() {
        return scaleB;
    }

    public void setScaleB(BigDecimal scaleB) {
        this.scaleB = scaleB;
    }

    protected BufferedOutputStream createStream() {
        return null;
    }

    public ObjectStreamException createStreamError() {
        return null;
    }

    public InvalidClassException createClassError() {
        return null;
    }

    public BigDecimal getScaleD() {
        return scaleD;
    }

    public void setScaleD(BigDecimal scaleD) {
        this.scaleD = scaleD;
    }


}
