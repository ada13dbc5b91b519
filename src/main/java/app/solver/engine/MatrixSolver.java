/*
 * Solves a linear system given as an augmented matrix whose last column holds the constant terms.
 * solveMatrix splits off that column, formats both parts as evaluator text, and compares the rank
 * of the coefficient matrix with the rank of the full matrix. Unequal ranks give the no-solution
 * flag. Equal ranks below the row count, or a LinearSolve the evaluator leaves unevaluated, give
 * the infinite-solutions flag. Otherwise the first four solved components become x, y, z and t,
 * and solve forwards to solveMatrix.
 */
package app.solver.engine;

import app.math.rules.ExpressionEvaluator;
import calc.config.EvaluateConfig;
import app.calc.result.ResultWrapper;
import app.calc.format.ExpressionFormatter;
import app.matrix.model.MatrixConstants;
import app.calc.value.VectorVariables;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.solver.result.MatrixSolution;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Matrix resolution
 */
public class MatrixSolver implements MatrixSolveFunction {
    private IllegalArgumentException error;

    private String formatMatrix(Row[][] M, EvaluateConfig config) {
        return MatrixConstants.wrap(M).format(config);
    }

    private String formatVector(Row[][] B, EvaluateConfig config) {
        return VectorVariables.createVectorFromArray(B).format(config);
    }

    /**
     * Solve the coefficient matrix
     *
     * @param matrix: coefficient matrix including the constant terms
     * @return resolved set
     */
    public MatrixSolution solveMatrix(Matrix2 matrix, EvaluateConfig config) {
        // Each row of cells is one equation; cells[0] must exist, since its length fixes the
        // column count.
        Row[][] cells = matrix.getCells();

        //The matrix of the coefficients minus the constant terms
        Row[][] coeMatrix = new Row[cells.length][cells[0].length - 1];
        // Copies every cell but the last of each row, so a 3x4 augmented matrix gives a 3x3
        // coefficient matrix.
        for (int i = 0; i < cells.length; i++) {
            System.arraycopy(cells[i], 0, coeMatrix[i], 0, cells[i].length - 1);
        }
        //The constant terms
        Row[][] B = new Row[1][cells.length];
        int last = cells[0].length - 1;
        // B is a single row holding the last column, one entry per equation: for three equations
        // B[0] = {c0, c1, c2}.
        for (int i = 0; i < cells.length; i++) {
            B[0][i] = cells[i][last];
        }

        String matrixAStr = formatMatrix(coeMatrix, config);
        String matrixA1Str = formatMatrix(cells, config);
        String matrixBStr = formatVector(B, config);

        System.out.println("matrixAStr = " + matrixAStr);
        System.out.println("matrixA1Str = " + matrixA1Str);
        System.out.println("matrixBStr = " + matrixBStr);

        // By the rank test for linear systems, the system is consistent exactly when both ranks
        // match.
        String rankACommand = "MatrixRank(" + matrixAStr + ")";
        String rankA1Command = "MatrixRank(" + matrixA1Str + ")";

        ExpressionEvaluator evaluator = ExpressionEvaluator.getInstance();
        IExpr A = evaluator.normalize(rankACommand);
        IExpr A1 = evaluator.normalize(rankA1Command);

        System.out.println("rankA = " + A);
        System.out.println("rankA1 = " + A1);

        //Check
        if (A.equalTo(A1).equals(S.True)) {
            // Fewer independent rows than unknowns leaves free unknowns: no unique solution.
            final IExpr dim = A.lessThan(F.num(cells.length));
            // simplify reduces the comparison to True or False; for example, rank 2 with 3 rows
            // gives True.
            IExpr det = evaluator.simplify(dim);
            if (det.isTrue()) {
                return new MatrixSolution(false, true);
            }
            IExpr m = evaluator.normalize(matrixAStr);
            IExpr n = evaluator.normalize(matrixBStr);
            org.matheclipse.core.interfaces.IAST c2 = (org.matheclipse.core.interfaces.IAST) evaluator.simplify(F.LinearSolve(m, n));
            // A result still headed by LinearSolve means the evaluator could not solve the system,
            // and this is reported with the infinite-solutions flag.
            if (c2.head().equals(S.LinearSolve)) {
                return new MatrixSolution(false, true);
            }
            // Components 1 to 4 of the solution list map in order to x, y, z and t.
            IExpr x = c2.get(1);
            IExpr y = c2.get(2);
            IExpr z = c2.get(3);
            IExpr t = c2.get(4);
            return new MatrixSolution(new ResultWrapper(ExpressionFormatter.toRow(x)),
                    new ResultWrapper(ExpressionFormatter.toRow(y)),
                    new ResultWrapper(ExpressionFormatter.toRow(z)),
                    new ResultWrapper(ExpressionFormatter.toRow(t)));
        } else {
            //No solution
            return new MatrixSolution(true, false);
        }
    }

    /**
     * Returns Object because the class implements the raw MatrixSolveFunction type.
     */
    @Override
    public Object solve(Matrix2 object,
                        EvaluateConfig config) {
        return solveMatrix(object, config);
    }
}
