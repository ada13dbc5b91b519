package app.calc.result;

import android.content.Context;

import java.io.Serializable;

import app.math.matrix.Row;
import app.settings2.NumberSettings;

/**
 * A basic processed result.
 */
public interface CalcResult extends ResultVisitor, Serializable, Cloneable {

    /**
     * Get the result as a {@link Row}
     *
     * @return a {@link Row}
     */
    Row getExpression();

    /**
     * Most implementations return the bare resource key when context is null.
     */
    String describe(Context context);

    /**
     * Check if the {@link CalcResult} is an exact result.
     */
    boolean isExact();

    /**
     * Check if the {@link CalcResult} is an approximate result. An approximate result for mathematical stuff like
     * sqrt(2) is "1.414.."
     */
    boolean isApproximate();

    /**
     * Show the {@link CalcResult} as {@link Row}. The result may
     * be adjusted to the current user number settings.
     *
     * @param config user settings which contains information to format
     * @return maybe a formatted {@link Row}
     */
    Row render(NumberSettings config);

    /**
     * Get the {@link Row} which was used as input to calculate this {@link CalcResult}.
     *
     * @return {@link Row} which was used as input
     */
    Row getInput();
}
