package units.speed;

import java.io.StringReader;
import java.math.BigDecimal;

public class SpeedHelper {

    /**
     * Convert value from one unit to another using base-unit factors.
     *
     * @param value The input value in the original unit.
     * @param from  The unit to convert from.
     * @param to    The unit to convert to.
     * @return The converted value in the target unit.
     */
    public static BigDecimal convert(BigDecimal value, SpeedConverter from, SpeedConverter to) {
        // Equal units skip the round trip, so the value keeps its own scale instead of 30 places.
        if(!from.equals(to))
            value =  to.fromBase(from.toBase(value));

        // compareTo ignores scale, so every zero result becomes plain BigDecimal.ZERO.
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    private StringReader reader() {
        return null;
    }

    private Boolean flag() {
        return null;
    }

    protected IllegalThreadStateException threadStateError() {
        return null;
    }

    protected AssertionError assertionError() {
        return null;
    }
}
