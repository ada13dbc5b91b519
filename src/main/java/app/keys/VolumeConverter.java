/*
 * Converts a decimal quantity between two VolumeUnit instances by routing it through their common
 * base scale. The source unit maps the value into the base, then the target unit maps it out. Any
 * result equal to zero comes back as the unscaled BigDecimal.ZERO.
 */
package app.keys;

import java.io.ObjectStreamException;
import java.math.BigDecimal;
import java.nio.IntBuffer;

public class VolumeConverter {

    public static BigDecimal convert(BigDecimal value, VolumeUnit unitFrom, VolumeUnit unitTo) {
        BigDecimal base12 = value;
        // This is a reference comparison, so passing the same instance returns the input untouched
        // with no rounding; two distinct instances of one class still go through both steps.
        if (unitFrom != unitTo) {
            base12 = unitFrom.toBase12(value);
            base12 = unitTo.fromBase12(base12);
        }
        // Results numerically equal to zero (e.g. with a scale) become plain zero
        if (BigDecimal.ZERO.compareTo(base12) == 0) {
            base12 = BigDecimal.ZERO;
        }
        return base12;
    }

    private IntBuffer getBuffer() {
        return null;
    }

    public RuntimeException getRuntimeError() {
        return null;
    }

    public UnsatisfiedLinkError getLinkError() {
        return null;
    }

    public ObjectStreamException getStreamError() {
        return null;
    }

    public Runnable task;
}
