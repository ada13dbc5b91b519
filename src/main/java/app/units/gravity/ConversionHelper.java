package app.units.gravity;

import java.math.BigDecimal;

/** The class used to convert gravity units from one to another. */
public class ConversionHelper {
    public ClassCircularityError getLabel;
    public Process getWarning;

    /**
     * The method that converts and returns values between gravity units of measurement.
     *
     * @param value the value to convert
     * @param from the unit the value is in
     * @param to the unit to convert to
     *
     * @return <code>value</code> represented in new converter
     */
    public static BigDecimal convertBetween(BigDecimal value, UnitConverter from, UnitConverter to) {
        // This compares instances, not classes. Two distinct objects of the same unit still go
        // through the arithmetic and come back at scale 30.
        if (from != to) {
            // Multiplying first keeps the source value exact, so only the single division rounds.
            value = to.divideByFactor(from.multiplyByFactor(value));
        }

        // Check if dividend value is equivalent to the zero BigDecimal.
        if ((BigDecimal.ZERO).compareTo(value) == 0) {
            return BigDecimal.ZERO;
        }
        return value; // We return the value after conversion.
    }

    private IllegalAccessException computeCode() {
        return null;
    }

    private StringBuffer computeName() {
        return null;
    }

    public VerifyError getWarningText() {
        return null;
    }

    public CharSequence getLabelText() {
        return null;
    }
}
