/*
 * Evaluates integer bit-manipulation expressions held as token rows. A static block builds one
 * shared list of binary and unary bit operators and one list of named functions, each narrowing
 * its operands to the chosen BitWidth before computing. evaluateWithBits converts the row's
 * numbers from the input base, formats the row as decimal text, hands it to a fresh f_2 with every
 * shared operator and function registered, and wraps the BigDecimal result in a NumberToken in the
 * output radix. The other evaluate methods fix the width at 32 bits, and convertBase only relabels
 * number tokens without evaluating.
 */
package app.calc.base;

import app.calc.engine.Rules;
import calc.exception.detail.DetailedCalcException;
import app.calc.format.ExpressionFormatter;
import app.token.Token;
import app.math.token.NumberToken;
import app.math.matrix.Row;

import com.d.a.a_2;
import com.d.a.c_2;
import com.d.a.f_2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class Calculator {

    // ---------------- Constants ----------------
    private static final String BITWISE_AND = "∧";
    private static final String BITWISE_NOT_AND = "~&";
    private static final String BITWISE_OR = "∨";
    private static final String BITWISE_NOT_OR = "~∨";
    private static final String BITWISE_XOR = "⊕";
    private static final String BITWISE_NOT_XOR = "~⊕";

    private static final String SHIFT_LEFT = "<<";
    private static final String SHIFT_RIGHT = ">>";
    private static final String SHIFT_RIGHT_UNSIGNED = ">>>";
    private static final String BITWISE_NOT = "~";


    /**
     * Shared by every Calculator instance; filled once in the static block below and only iterated
     * afterwards, so each new evaluator receives the same operator objects.
     */
    private static final ArrayList<c_2> OPERATORS = new ArrayList<>();
    private static final ArrayList<a_2> FUNCTIONS;

    // Static operator registration
    static {
        // Left shift on operands narrowed by bitWidth and computed with Java's promoted
        // arithmetic, so BIT_8 and BIT_16 results are int-valued: byte 1 << 7 gives 128. The
        // distance is masked to its low five bits, or six for BIT_64, so 1 << 33 under BIT_32
        // gives 2.
        OPERATORS.add(new f_2.a_2(SHIFT_LEFT, 90, true) {
            @Override
            public BigDecimal a(BigDecimal a, BigDecimal b, BitWidth bitWidth) {
                switch (bitWidth) {
                    // byteValue keeps the low eight bits of the integer part, so 300 becomes 44
                    // and 2.9 becomes 2 before shifting.
                    case BIT_8:
                        // new BigDecimal(int) gives the same value and scale 0 as the
                        // BigDecimal.valueOf used in the other cases.
                        return new BigDecimal(a.byteValue() << b.byteValue());
                    case BIT_16:
                        return new BigDecimal(a.shortValue() << b.shortValue());
                    case BIT_32:
                        return BigDecimal.valueOf(a.intValue() << b.intValue());
                    default:
                        return BigDecimal.valueOf(a.longValue() << b.longValue());
                }
            }
        });
        // Arithmetic right shift keeps the sign, e.g. byte -8 >> 1 gives -4.
        OPERATORS.add(new f_2.a_2(SHIFT_RIGHT, 90, true) {
            @Override
            public BigDecimal a(BigDecimal a, BigDecimal b, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return BigDecimal.valueOf(a.byteValue() >> b.byteValue());
                    case BIT_16:
                        return BigDecimal.valueOf(a.shortValue() >> b.shortValue());
                    case BIT_32:
                        return BigDecimal.valueOf(a.intValue() >> b.intValue());
                    default:
                        return BigDecimal.valueOf(a.longValue() >> b.longValue());
                }
            }
        });
        // For BIT_8 and BIT_16 the operand is first promoted to a sign-extended int, so byte -1
        // >>> 28 gives 15; only BIT_32 and BIT_64 shift at their own width.
        OPERATORS.add(new f_2.a_2(SHIFT_RIGHT_UNSIGNED, 90, true) {
            @Override
            public BigDecimal a(BigDecimal a, BigDecimal b, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return BigDecimal.valueOf(a.byteValue() >>> b.byteValue());
                    case BIT_16:
                        return BigDecimal.valueOf(a.shortValue() >>> b.shortValue());
                    case BIT_32:
                        return BigDecimal.valueOf(a.intValue() >>> b.intValue());
                    default:
                        return BigDecimal.valueOf(a.longValue() >>> b.longValue());
                }
            }
        });

        // The second constructor argument groups the operators: shifts 90, the AND pair 35, the
        // XOR pair 33, the OR pair 30, and the unary complement 100.
        OPERATORS.add(new f_2.a_2(BITWISE_AND, 35, true) {
            @Override
            public BigDecimal a(BigDecimal a, BigDecimal b, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return BigDecimal.valueOf(a.byteValue() & b.byteValue());
                    case BIT_16:
                        return BigDecimal.valueOf(a.shortValue() & b.shortValue());
                    case BIT_32:
                        return BigDecimal.valueOf(a.intValue() & b.intValue());
                    default:
                        return BigDecimal.valueOf(a.longValue() & b.longValue());
                }
            }
        });
        // The complement applies to the whole promoted value, so under BIT_8, 12 ~& 10 is ~8,
        // which gives -9.
        OPERATORS.add(new f_2.a_2(BITWISE_NOT_AND, 35, true) {
            @Override
            public BigDecimal a(BigDecimal a, BigDecimal b, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return BigDecimal.valueOf(~(a.byteValue() & b.byteValue()));
                    case BIT_16:
                        return BigDecimal.valueOf(~(a.shortValue() & b.shortValue()));
                    case BIT_32:
                        return BigDecimal.valueOf(~(a.intValue() & b.intValue()));
                    default:
                        return BigDecimal.valueOf(~(a.longValue() & b.longValue()));
                }
            }
        });

        // 5 ⊕ 3 gives 6 at every width.
        OPERATORS.add(new f_2.a_2(BITWISE_XOR, 33, true) {
            @Override
            public BigDecimal a(BigDecimal a, BigDecimal b, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return BigDecimal.valueOf(a.byteValue() ^ b.byteValue());
                    case BIT_16:
                        return BigDecimal.valueOf(a.shortValue() ^ b.shortValue());
                    case BIT_32:
                        return BigDecimal.valueOf(a.intValue() ^ b.intValue());
                    default:
                        return BigDecimal.valueOf(a.longValue() ^ b.longValue());
                }
            }
        });
        // ~(5 ^ 3) is ~6, which gives -7.
        OPERATORS.add(new f_2.a_2(BITWISE_NOT_XOR, 33, true) {
            @Override
            public BigDecimal a(BigDecimal a, BigDecimal b, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return BigDecimal.valueOf(~(a.byteValue() ^ b.byteValue()));
                    case BIT_16:
                        return BigDecimal.valueOf(~(a.shortValue() ^ b.shortValue()));
                    case BIT_32:
                        return BigDecimal.valueOf(~(a.intValue() ^ b.intValue()));
                    default:
                        return BigDecimal.valueOf(~(a.longValue() ^ b.longValue()));
                }
            }
        });

        OPERATORS.add(new f_2.a_2(BITWISE_OR, 30, true) {
            @Override
            public BigDecimal a(BigDecimal a, BigDecimal b, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return BigDecimal.valueOf(a.byteValue() | b.byteValue());
                    case BIT_16:
                        return BigDecimal.valueOf(a.shortValue() | b.shortValue());
                    case BIT_32:
                        return BigDecimal.valueOf(a.intValue() | b.intValue());
                    default:
                        return BigDecimal.valueOf(a.longValue() | b.longValue());
                }
            }
        });
        // ~(5 | 3) is ~7, which gives -8.
        OPERATORS.add(new f_2.a_2(BITWISE_NOT_OR, 30, true) {
            @Override
            public BigDecimal a(BigDecimal a, BigDecimal b, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return BigDecimal.valueOf(~(a.byteValue() | b.byteValue()));
                    case BIT_16:
                        return BigDecimal.valueOf(~(a.shortValue() | b.shortValue()));
                    case BIT_32:
                        return BigDecimal.valueOf(~(a.intValue() | b.intValue()));
                    default:
                        return BigDecimal.valueOf(~(a.longValue() | b.longValue()));
                }
            }
        });

        // One-operand form via f_2.i: ~0 gives -1 and ~5 gives -6 at any width.
        OPERATORS.add(new f_2.i(BITWISE_NOT, 100, false) {
            @Override
            public BigDecimal a(BigDecimal a, BitWidth bitWidth) {
                switch (bitWidth) {
                    case BIT_8:
                        return BigDecimal.valueOf(~a.byteValue());
                    case BIT_16:
                        return BigDecimal.valueOf(~a.shortValue());
                    case BIT_32:
                        return BigDecimal.valueOf(~a.intValue());
                    default:
                        return BigDecimal.valueOf(~a.longValue());
                }
            }
        });
        FUNCTIONS = new ArrayList<>();
        // BIT_8, BIT_16 and BIT_32 all rotate through 32 bits, so under BIT_8 RotateLeft(128, 1)
        // gives 256; BIT_64 rotates a long.
        FUNCTIONS.add(new a_2("RotateLeft",2,false){
            @Override
            public BigDecimal a(List<BigDecimal> p, BitWidth bitWidth) {
                BigDecimal input = p.get(0);
                BigDecimal distance = p.get(1);
                switch (bitWidth){
                    case BIT_8,BIT_16,BIT_32->{
                        return BigDecimal.valueOf(Integer.rotateLeft(input.intValue(),distance.intValue()));
                    }
                    default->{
                        return BigDecimal.valueOf(Long.rotateLeft(input.longValue(),distance.intValue()));
                    }
                }
            }
        });
        // The low bit moves to bit 31, so RotateRight(1, 1) under BIT_32 gives -2147483648.
        FUNCTIONS.add(new a_2("RotateRight",2,false){
            @Override
            public BigDecimal a(List<BigDecimal> p, BitWidth bitWidth) {
                BigDecimal input = p.get(0);
                BigDecimal distance = p.get(1);
                switch (bitWidth){
                    case BIT_8,BIT_16,BIT_32->{
                        return BigDecimal.valueOf(Integer.rotateRight(input.intValue(),distance.intValue()));
                    }
                    default->{
                        return BigDecimal.valueOf(Long.rotateRight(input.longValue(),distance.intValue()));
                    }
                }
            }
        });
        // Counts set bits of the two's-complement value: BitCount(-1) is 32 for every width up to
        // BIT_32 and 64 for BIT_64.
        FUNCTIONS.add(new a_2("BitCount",1,false){
            @Override
            public BigDecimal a(List<BigDecimal> p, BitWidth bitWidth) {
                BigDecimal input = p.get(0);
                switch (bitWidth){
                    case BIT_8,BIT_16,BIT_32->{
                        return BigDecimal.valueOf(Integer.bitCount(input.intValue()));
                    }
                    default->{
                        return BigDecimal.valueOf(Long.bitCount(input.longValue()));
                    }
                }
            }
        });
        // Ignores bitWidth; toBigInteger drops the fraction and bitLength excludes the sign bit,
        // so 8 gives 4, -8 gives 3 and 0 gives 0.
        FUNCTIONS.add(new a_2("BitLength",1,false){
            @Override
            public BigDecimal a(List<BigDecimal> p, BitWidth bitWidth) {
                BigDecimal input = p.get(0);
                int lgtH = input.toBigInteger().bitLength();
                return BigDecimal.valueOf(lgtH);
            }
        });

        // Negates only the integer part and ignores bitWidth, so 2.7 gives -2.
        FUNCTIONS.add(new a_2("Neg",1,false){
            @Override
            public BigDecimal a(List<BigDecimal> p, BitWidth bitWidth) {
                return new BigDecimal(p.get(0).toBigInteger().negate());
            }
        });
    }

    /**
     * Passes every shared operator, then every function, to the evaluator.
     */
    private void registerOperators(f_2 e){
        for(c_2 o:OPERATORS){
            e.addOperator(o);
        }
        for(a_2 o:FUNCTIONS){
            e.addFunction(o);
        }
    }

    /**
     * Converts the row's numbers from inputBase via Rules.applyRadix, then sets each NumberToken
     * in that returned row to the output radix in place. Other tokens pass through unchanged, and
     * nothing is evaluated.
     */
    public Row convertBase(Row infix, Radix inputBase, Radix outputBase) {
        Row N = Rules.applyRadix(infix, inputBase);
        for (Token t : N) {
            if (t instanceof NumberToken) {
                NumberToken n = (NumberToken) t;
                n.setRadix(outputBase.getRadix());
            }
        }
        return N;
    }

    /**
     * Decimal in, decimal out, 32-bit width.
     */
    public NumberToken evaluate(Row infix) {
        return evaluateTo32Bit(infix, Radix.DECIMAL, Radix.DECIMAL);
    }

    /**
     * Like evaluate, but reads numbers in inputBase; the result is still decimal at 32 bits.
     */
    public NumberToken evaluateInRadix(Row infix, Radix inputBase) {
        return evaluateTo32Bit(infix, inputBase, Radix.DECIMAL);
    }

    /**
     * Evaluate with explicit bit-width size.
     *
     * @param infix      input expression
     * @param inputBase  base of input numbers
     * @param outputBase output radix
     * @param width      integer width (8, 16, 32, 64)
     * @return evaluated NumberToken
     */
    public NumberToken evaluateWithBits(Row infix,
                                        Radix inputBase,
                                        Radix outputBase,
                                        BitWidth width) {

        // An empty row is rejected before any conversion or evaluation.
        if (infix.isEmpty()) {
            throw new DetailedCalcException();
        }
        // The evaluator is given text formatted with Radix.DECIMAL, whatever base the input
        // numbers were written in.
        Row N = Rules.applyRadix(infix, inputBase);
        String expr = ExpressionFormatter.format(N, Radix.DECIMAL);
        // Only failures inside this try are printed below; errors from applyRadix or formatting
        // propagate without a trace print.
        try {
            f_2 e = new f_2(expr, width);

            // Register the static operators and functions
            registerOperators(e);

            BigDecimal result = e.eval();

            // toPlainString avoids exponent notation, so the dot search and the parses below see
            // plain digits: 1E+3 becomes "1000".
            String out = result.toPlainString();
            if (outputBase != Radix.DECIMAL) {
                // drop the fractional part
                int dot = out.indexOf(".");
                // Cutting at the dot truncates toward zero, since BigInteger takes no fraction:
                // -7.9 becomes -7 and 7.9 becomes 7.
                if (dot >= 0) {
                    out = out.substring(0, dot);
                }
                return new NumberToken(new BigInteger(out), outputBase.getRadix(), width.getBits());
            }
            // Decimal output keeps any fraction.
            return new NumberToken(new BigDecimal(out), outputBase.getRadix(), width.getBits());

        } catch (Exception ex) {
            // Prints the stack trace, then rethrows the same exception object to the caller.
            ex.printStackTrace();
            throw ex;
        }
    }

    public NumberToken evaluateTo32Bit(Row infix, Radix inputBase, Radix outputBase) {
        return evaluateWithBits(infix, inputBase, outputBase, BitWidth.BIT_32);
    }

    /**
     * bits is passed to NumberToken as the width; the constants also pick the narrowing branch in
     * every operator above, with BIT_64 reached through default.
     */
    public enum BitWidth {
        BIT_8(8), BIT_16(16), BIT_32(32), BIT_64(64);
        private final int bits;
        BitWidth(int bits) {this.bits = bits;}
        public int getBits() {return bits;}
    }
}
