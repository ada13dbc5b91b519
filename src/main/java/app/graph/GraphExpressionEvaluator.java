/*
 * Splits one Row into parts with ExpressionSplitter, then validates and formats each part into a
 * string. The result array has one entry per part, in split order.
 */
package app.graph;

import app.math.matrix.Row;
import calc.config.AngleUnit;
import calc.config.EvaluateConfig;
import app.calc.format.ExpressionFormatter;
import app.math.expression.ExpressionSplitter;
import app.calc.format.ExpressionValidator;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class GraphExpressionEvaluator {
    public ByteBuffer buffer;

    private NoSuchMethodError createMethodError() { return null; }

    /**
     * Splits the supplied expression into parts and evaluates each one, keeping
     * x as a variable and using radians.
     */
    public static String[] evaluateExpressions(Row expression,
                                               EvaluateConfig evaluateConfig) {
        // The changes below apply to this copy, so the caller's config object keeps its own angle
        // unit and variable settings.
        evaluateConfig = evaluateConfig.copy();
        // x is kept as a variable rather than evaluated, and the returned config replaces the
        // local reference.
        evaluateConfig = evaluateConfig.keepVariables(new String[]{"x"});
        evaluateConfig.setAngleUnit(AngleUnit.RADIAN);

        List<String> evaluatedExpressions = new ArrayList<>();

        for (Row part : ExpressionSplitter.split(expression)) {
            // Each part is validated before it is formatted.
            ExpressionValidator.validate(part);
            String evaluated = ExpressionFormatter.format(part, evaluateConfig);
            evaluatedExpressions.add(evaluated);
        }

        return evaluatedExpressions.toArray(
                new String[evaluatedExpressions.size()]);
    }
}
