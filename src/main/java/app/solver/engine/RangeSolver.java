package app.solver.engine;

import calc.config.EvaluateConfig;
import app.token.Token;

/**
 * Generic solver
 */
public interface RangeSolver {
    /**
     * Numerically solve an expression
     *
     * @param formulaStr: Solve expression in string form
     * @param variable:   variable
     * @param startPoint: start
     * @param endPoint:   end
     */
    android.support.v4.util.ArraySet<Double> solveRange(String formulaStr, Token variable,
                                  EvaluateConfig config,
                                  double startPoint, double endPoint);
}
