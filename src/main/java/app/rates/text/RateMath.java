/*
 * Converts an amount between two TextConverter instances by multiplying by the source's rate and
 * dividing by the target's rate, mapping any zero outcome to the plain zero constant. Its other
 * members are fields and methods that return null.
 */
package app.rates.text;

import java.math.BigDecimal;
import java.nio.ByteOrder;
import java.nio.CharBuffer;

public class RateMath {

    /**
     * From DoubleRate (1163) to CharSeq (1.163), 2 becomes 2 × 1163 = 2326, then 2326 / 1.163 =
     * 2000 at SCALE places. Passing the same instance twice skips both steps.
     */
    public static BigDecimal convertRate(BigDecimal value, TextConverter from, TextConverter target) {
        if(from != target) {
            value = from.multiplyByRate(value);
            value = target.divideByRate(value);
        }

        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }


    protected ByteOrder order;
    private NumberFormatException numberError() {
        return null;
    }
    private CharBuffer charBuffer() {
        return null;
    }
    public StringBuilder output;
    protected StringBuilder prefix;

    private ArithmeticException arithError() {
        return null;
    }

    public NoSuchMethodError methodError() {
        return null;
    }

}
