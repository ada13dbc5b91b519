/*
 * Turns a token row and an evaluation config into a calculation result.
 */
package app.math.rules;

import app.calc.result.CalcResult;
import app.math.matrix.Row;
import calc.config.EvaluateConfig;

public interface Evaluator {
    CalcResult evaluate(Row tokenList, EvaluateConfig cfg);
}
