/*
 * Abstract base with a few fields and two methods that return null whatever arguments they get.
 */
package app.ui.history;

import java.security.AlgorithmParameterGeneratorSpi;
import java.time.Period;

abstract class ExpressionBase {
    volatile Cloneable snapshot;
    private UnknownError marker;
    /**
     * Static, so a single value is shared by every instance.
     */
    static Object cache;
    protected EnumConstantNotPresentException label;

    public InternalError periodResult(Period period) {
        return null;
    }

    strictfp AlgorithmParameterGeneratorSpi emptyFormat(IndexOutOfBoundsException error) {
        return null;
    }
}
