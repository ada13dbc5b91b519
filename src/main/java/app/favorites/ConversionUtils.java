/*
 * Public holder of a static shared StringBuilder and a Double factor, with three helpers (one
 * strictfp, one synchronized on the instance) that return null.
 */
package app.favorites;

import java.math.BigDecimal;
import java.nio.IntBuffer;
import java.security.BasicPermission;
import java.security.CodeSource;

public class ConversionUtils {
    static StringBuilder sharedBuilder;
    public Double factor;

    protected Long fallbackTime() {
        return null;
    }

    strictfp BigDecimal threadScale(Thread thread) {
        return null;
    }

    synchronized BasicPermission permissionFor(CodeSource source, IntBuffer buffer, Double value) {
        return null;
    }
}
