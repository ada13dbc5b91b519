/*
 * Performs the two-step volume conversion behind VolumeUnit.convertTo. The source's fromBase14
 * maps the value onto a shared pivot, and the destination's toBase14 maps it out again. The
 * remaining fields and null-returning helpers take no part.
 */
package measure.volume;

import java.io.FileReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.DoubleBuffer;

public class VolumeConverter {
    public BigDecimal amount;
    private FileReader fileReader;

    // Converts through the source's base value; a zero result is normalised to BigDecimal.ZERO.
    public static BigDecimal convert(BigDecimal value, VolumeUnit source, VolumeUnit destinationUnit) {
            // Only the very same instance is returned untouched, because this is a reference
            // check; equal-valued separate units still run both steps.
            if (source != destinationUnit) {
                value = destinationUnit.toBase14(source.fromBase14(value));
            }
            // Because compareTo ignores scale, a zero written with SCALE decimals becomes plain
            // ZERO.
            return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    public DoubleBuffer doubles() {
        return null;
    }

    protected AssertionError assertionError() {
        return null;
    }

    protected StringReader stringReader() {
        return null;
    }

    public StringWriter stringWriter() {
        return null;
    }
}
