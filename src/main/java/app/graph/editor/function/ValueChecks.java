package app.graph.editor.function;

/**
 * Tells plotted values that can be drawn from those that cannot (NaN, infinite).
 */
final class ValueChecks {
    private ValueChecks() {
    }

    /**
     * Whether the value is NaN or infinite, so no point can be drawn for it.
     */
    static boolean isInvalid(double value) {
        return Double.isNaN(value) || Double.isInfinite(value);
    }

    /**
     * Whether the value is a finite number.
     */
    static boolean isValid(double value) {
        return !isInvalid(value);
    }
}
