/*
 * Declares a generic contract that solves a Matrix2 under an EvaluateConfig and returns a T.
 */
package app.solver.engine;

import calc.config.EvaluateConfig;
import app.math.matrix.Matrix2;

interface MatrixSolveFunction<T> {
    T solve(Matrix2 param, EvaluateConfig config);
}
