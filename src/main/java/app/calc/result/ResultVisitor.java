package app.calc.result;

import app.settings2.NumberSettings;
import calc.config.EvaluateConfig;

/**
 * Each visit asks for the result in another display form. The implementations here return null
 * when that form doesn't apply.
 */
public interface ResultVisitor {

    /**
     * Get the {@link CalcResult} as a mixed fraction.
     */
    CalcResult visitMixed(NumberSettings settings, EvaluateConfig config);

    /**
     * Get the {@link CalcResult} as fraction.
     */
    CalcResult visitFraction(NumberSettings settings, EvaluateConfig config);

    /**
     * Get the {@link CalcResult} as repeating value on fraction.
     */
    CalcResult visitRepeating(NumberSettings settings, EvaluateConfig config);

    /**
     * Get the {@link CalcResult} as is
     */
    CalcResult visitSolution(NumberSettings settings, EvaluateConfig config);

    CalcResult visitOther(NumberSettings settings, EvaluateConfig config);

    /**
     * Implementations may change the passed config or return null. Callers must handle both.
     */
    CalcResult toFormatted(NumberSettings settings, EvaluateConfig config);
}
