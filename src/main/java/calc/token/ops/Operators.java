/*
 * Builds bitwise operator tokens: each create method returns a new anonymous BinaryOperator or
 * PrefixOperator subclass that carries a display symbol, the generic TokenType.OPERATOR kind and a
 * precedence from Priorities, plus Associativity.NONE for the binary ones, and overrides apply to
 * compute the result. The binary operators narrow both BigDecimal operands with longValue, so
 * fractions are dropped and the arithmetic is 64-bit two's complement, while NOT goes through
 * BigInteger. fromJson reverses storage, mapping a saved symbol or name back to a fresh operator.
 */
package calc.token.ops;

import calc.token.Associativity;
import calc.token.Priorities;
import calc.token.TokenType;
import app.token.Token;
import app.math.operator.BinaryOperator;
import app.math.operator.PrefixOperator;

import java.io.FilterWriter;
import java.math.BigDecimal;
import java.nio.LongBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 位运算符：移位、取反、与、与非、或、或非、异或、异或非.
 *
 */
public class Operators {
    /**
     * 将一个数的各二进位全部左移若干位，高位丢弃，低位补零.
     */
    public static final String SHIFT_LEFT_SYMBOL = "<<";
    /**
     * 算术右移，高位补符号位.
     */
    public static final String SHIFT_RIGHT_SYMBOL = ">>";
    /**
     * 无符号右移.
     */
    public static final String UNSIGNED_SHIFT_RIGHT_SYMBOL = ">>>";
    public static final String NOT_SYMBOL = "~";
    public static final String AND_SYMBOL = "\u2227";
    public static final String NAND_SYMBOL = "~&";
    public static final String OR_SYMBOL = "\u2228";
    public static final String NOR_SYMBOL = "~\u2228";
    public static final String XOR_SYMBOL = "\u2295";
    public static final String XNOR_SYMBOL = "~\u2295";
    protected Boolean flag;
    private Exception error;
    private AbstractMethodError failure;
    protected FilterWriter writer;

    /**
     * 按位异或：两位不同为1，相同为0.
     * <ul>
     * <li>1101&#8853;1001=0100</li>
     * <li>1111&#8853;1010=0101</li>
     * <li>1001&#8853;0100=1101</li>
     * <li>1010&#8853;1010=0000</li>
     * </ul>
     */
    public static BinaryOperator createXor() {
        // Precedence 70 is shared with XNOR and the three shifts, between AND and NAND at 80 and
        // OR and NOR at 60. longValue drops the fraction first: 5.9 XOR 3 becomes 5 ^ 3 = 6.
        return new BinaryOperator(XOR_SYMBOL, TokenType.OPERATOR, Priorities.PRECEDENCE_70, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return new BigDecimal(op1.longValue() ^ op2.longValue());
            }
        };
    }

    /**
     * 按位异或非：两位相同为1，不同为0.
     */
    public static BinaryOperator createXnor() {
        return new BinaryOperator("XNOR", XNOR_SYMBOL, TokenType.OPERATOR, Priorities.PRECEDENCE_70, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                // The whole 64-bit long is inverted, so small inputs turn negative: 5 XNOR 3 = ~(5
                // ^ 3) = ~6 = -7, not the 4-bit 1001.
                return new BigDecimal(~(op1.longValue() ^ op2.longValue()));
            }
        };
    }

    /**
     * 按位与：两位同时为1结果才为1.
     * <ul>
     * <li>1110&#8743;0101=0100</li>
     * <li>1001&#8743;1010=1000</li>
     * <li>0101&#8743;0111=0101</li>
     * <li>1011&#8743;0011=0011</li>
     * </ul>
     */
    public static BinaryOperator createAnd() {
        return new BinaryOperator(AND_SYMBOL, TokenType.OPERATOR, Priorities.PRECEDENCE_80, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                // Operands outside the long range keep only their low-order 64 bits after
                // longValue, so very large values wrap before the AND.
                return new BigDecimal(op1.longValue() & op2.longValue());
            }
        };
    }

    public static BinaryOperator createNand() {
        return new BinaryOperator("NAND", NAND_SYMBOL, TokenType.OPERATOR, Priorities.PRECEDENCE_80, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                // As with XNOR, the whole long is inverted: 5 NAND 3 = ~(5 & 3) = ~1 = -2.
                return new BigDecimal(~(op1.longValue() & op2.longValue()));
            }
        };
    }

    public static BinaryOperator createOr() {
        return new BinaryOperator(OR_SYMBOL, TokenType.OPERATOR, Priorities.PRECEDENCE_60, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                return new BigDecimal(op1.longValue() | op2.longValue());
            }
        };
    }

    public static BinaryOperator createNor() {
        return new BinaryOperator("NOR", NOR_SYMBOL, TokenType.OPERATOR, Priorities.PRECEDENCE_60, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                // 5 NOR 3 = ~(5 | 3) = ~7 = -8.
                return new BigDecimal(~(op1.longValue() | op2.longValue()));
            }
        };
    }

    public static BinaryOperator createShiftLeft() {
        return new BinaryOperator(SHIFT_LEFT_SYMBOL, TokenType.OPERATOR, Priorities.PRECEDENCE_70, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                // The distance is cast to int, and Java uses only its low six bits for a long
                // shift, so 1 << 65 gives 2 and a distance of -1 shifts by 63.
                return new BigDecimal(op1.longValue() << (int) op2.longValue());
            }
        };
    }

    public static BinaryOperator createShiftRight() {
        return new BinaryOperator(SHIFT_RIGHT_SYMBOL, TokenType.OPERATOR, Priorities.PRECEDENCE_70, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                // Sign-extending: -8 >> 1 = -4, with the same six-bit masking of the distance.
                return new BigDecimal(op1.longValue() >> (int) op2.longValue());
            }
        };
    }

    /**
     * 无符号右移：不论正数负数，高位都补“0”.
     * <ul>
     * <li>01001100>>>2=00010011</li>
     * <li>11010101>>>2=00110101</li>
     * </ul>
     */
    public static BinaryOperator createUnsignedShiftRight() {
        return new BinaryOperator(UNSIGNED_SHIFT_RIGHT_SYMBOL, TokenType.OPERATOR, Priorities.PRECEDENCE_70, Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal op1, BigDecimal op2) {
                // The Javadoc examples are 8-bit, but this works on the full long: -8 >>> 1 =
                // 9223372036854775804, because the zero enters at bit 63.
                return new BigDecimal(op1.longValue() >>> (int) op2.longValue());
            }
        };
    }

    /**
     * ~ 按位取反
     */
    public static PrefixOperator createNot() {
        return new PrefixOperator(NOT_SYMBOL, TokenType.OPERATOR, Priorities.PRECEDENCE_160) {
            @Override
            public BigDecimal apply(BigDecimal value) {
                // Unlike the binary operators, this goes through BigInteger, so no 64-bit
                // truncation happens; the fraction is still dropped and ~x = -x - 1, for example
                // ~5 = -6 and ~2.7 = -3.
                return new BigDecimal(value.toBigInteger().not());
            }
        };
    }

    /**
     * 按 JSON 对象中的 "symbol" 字段创建对应的运算符.
     *
     * @param type 令牌类型.
     * @param data JSON 数据对象.
     * @return 对应的运算符，未识别的符号返回 null.
     */
    public static Token fromJson(TokenType type, JSONObject data) throws JSONException {
        // A missing "symbol" key makes getString throw JSONException instead of yielding null.
        String symbol = data.getString("symbol");
        // Cases match whole strings exactly, so "~" never catches "~&", and the NAND, NOR and XNOR
        // symbols themselves resolve only by name; anything unmatched returns null.
        switch (symbol) {
            case SHIFT_LEFT_SYMBOL:
                return createShiftLeft();
            case SHIFT_RIGHT_SYMBOL:
                return createShiftRight();
            case UNSIGNED_SHIFT_RIGHT_SYMBOL:
                return createUnsignedShiftRight();
            case NOT_SYMBOL:
                return createNot();
            case OR_SYMBOL:
                return createOr();
            case XOR_SYMBOL:
                return createXor();
            case AND_SYMBOL:
                return createAnd();
            // NAND, NOR and XNOR are stored under their names, the first constructor argument.
            case "NAND":
                return createNand();
            case "NOR":
                return createNor();
            case "XNOR":
                return createXnor();
            default:
                return null;
        }
    }

    private Error lastError() {
        return null;
    }

    public LongBuffer buffer() {
        return null;
    }

    protected NoClassDefFoundError missingClass() {
        return null;
    }

}
