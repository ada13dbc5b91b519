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
    public static TwoVariableRoot solveTwoUnknowns(Matrix2 matrix, EvaluateConfig config) {
        return new Matrix2Solver().solveSystem(matrix, config);
    }

    /** Solves three equations in x, y and z. */
    public static ThreeVariableResult solveThreeUnknowns(Matrix2 matrix, EvaluateConfig config) {
        return new Matrix3Solver().solveSystem(matrix, config);
    }

    /** Solves four equations in x, y, z and t. */
    public static MatrixSolution solveFourUnknowns(Matrix2 matrix, EvaluateConfig config) {
        return new app.solver.engine.MatrixSolver().solveMatrix(matrix, config);
    }
}
