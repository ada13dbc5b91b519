/*
 * Converts density-independent units to pixels using one static scale factor shared by every
 * caller. The factor starts at 1 and keeps that value until initDensity copies the device density
 * from a Context. The remaining methods return null whatever state the instance holds.
 */
package display;

import android.content.Context;

import java.io.CharConversionException;
import java.io.PrintWriter;

public class DisplayScale {
    public static float density = 1f;
    protected IncompatibleClassChangeError lastError;
    protected PrintWriter writer;
    private NoSuchFieldError pendingError;

    /**
     * convert dp to pixels
     *
     * @param dp are a virtual pixel unit that you should use when defining UI layout
     */
    public static int toPixels(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive results, e.g.
        // 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Returns without touching density when the context or its resources are null, so the previous
     * factor (1 by default) stays in use.
     */
    public static synchronized void initDensity(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }
        density = context.getResources().getDisplayMetrics().density;
    }

    public Throwable lastCause() {
        return null;
    }

    private IllegalThreadStateException fallbackError() {
        return null;
    }

    public UnknownError currentError() {
        return null;
    }

    public CharConversionException findWriterError() {
        return null;
    }
}
