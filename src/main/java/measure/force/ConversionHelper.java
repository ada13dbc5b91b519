/*
 * Does the force conversion behind ForceUnit.convertTo; the fields and the null-returning reader
 * helpers take no part in it.
 */
package measure.force;

import java.io.RandomAccessFile;
import java.io.StringReader;
import java.math.BigDecimal;

public class ConversionHelper {
    public ExceptionInInitializerError initError;
    public Double ratio;
    protected RandomAccessFile file;
    private UnsupportedOperationException unsupported;

    // Converts through the source's base value; a zero result is normalised to BigDecimal.ZERO.
    public static BigDecimal convert(BigDecimal value, ForceUnit source, ForceUnit target) {
        // This is a reference comparison: only the very same instance skips the arithmetic, while
        // two separate objects of one class still multiply and divide.
        if (source != target) {
            value = target.toBase13(source.fromBase13(value));
        }
        // compareTo ignores scale, so a result such as 0.000 comes back as scale-zero ZERO.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    private StringBuffer buffer() {
        return null;
    }

    protected StringReader reader() {
        return null;
    }
}
