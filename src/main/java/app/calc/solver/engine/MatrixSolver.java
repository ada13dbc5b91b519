package app.calc.solver.engine;

import app.math.matrix.Matrix2;
import app.solver.engine.Matrix2Solver;
import app.solver.engine.Matrix3Solver;
import app.solver.result.MatrixSolution;
import app.solver.result.ThreeVariableResult;
import app.solver.result.TwoVariableRoot;
import calc.config.EvaluateConfig;

/**
 * Solves the simultaneous linear equations of the system modes. Each matrix holds one equation a
 * row, the coefficients first and the constant last, so n unknowns give n rows of n+1 cells.
 */
public final class MatrixSolver {

    private MatrixSolver() {
    }

    /** Solves two equations in x and y; a singular system has no unique solution. */
    public static TwoVariableRoot solveLinear(Matrix2 matrix, EvaluateConfig config) {
        return new Matrix2Solver().solve3(matrix, config);
    }

    /** Solves three equations in x, y and z. */
    public static ThreeVariableResult solveDeterminant(Matrix2 matrix, EvaluateConfig config) {
        return new Matrix3Solver().solve2(matrix, config);
    }

    /** Solves four equations in x, y, z and t. */
    public static MatrixSolution solveTransposed(Matrix2 matrix, EvaluateConfig config) {
        return new app.solver.engine.MatrixSolver().solveMatrix(matrix, config);
    }
}
