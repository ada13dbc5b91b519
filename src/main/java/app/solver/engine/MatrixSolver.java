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

import org.g.c.f.aa;
import org.g.c.m.v;

/**
 * Matrix resolution
 */
public class MatrixSolver implements MatrixSolveFunction {
    private IllegalArgumentException error;

    private String formatMatrix(Row[][] M, EvaluateConfig config) {
        return MatrixConstants.wrap(M).toMatrixText(config);
    }

    private String formatVector(Row[][] B, EvaluateConfig config) {
        return VectorVariables.createVectorFromArray(B).toVectorText(config);
    }

    /**
     * Solve the coefficient matrix
     *
     * @param matrix: coefficient matrix including the constant terms
     * @return resolved set
     */
    public MatrixSolution solveMatrix(Matrix2 matrix, EvaluateConfig config) {
        Row[][] cells = matrix.getCells();

        //The matrix of the coefficients minus the constant terms
        Row[][] coeMatrix = new Row[cells.length][cells[0].length - 1];
        for (int i = 0; i < cells.length; i++) {
            System.arraycopy(cells[i], 0, coeMatrix[i], 0, cells[i].length - 1);
        }
        //The constant terms
        Row[][] B = new Row[1][cells.length];
        int last = cells[0].length - 1;
        for (int i = 0; i < cells.length; i++) {
            B[0][i] = cells[i][last];
        }

        String matrixAStr = formatMatrix(coeMatrix, config);
        String matrixA1Str = formatMatrix(cells, config);
        String matrixBStr = formatVector(B, config);

        // These print to standard output on every call.
        System.out.println("matrixAStr = " + matrixAStr);
        System.out.println("matrixA1Str = " + matrixA1Str);
        System.out.println("matrixBStr = " + matrixBStr);

        // By the Rouché–Capelli theorem, the system is consistent only when the coefficient rank
        // matches the augmented rank. A mismatch reaches the else branch.
        String rankACommand = "MatrixRank(" + matrixAStr + ")";
        String rankA1Command = "MatrixRank(" + matrixA1Str + ")";

        ExpressionEvaluator evaluator = ExpressionEvaluator.getInstance();
        v A = evaluator.normalize(rankACommand);
        v A1 = evaluator.normalize(rankA1Command);

        System.out.println("rankA = " + A);
        System.out.println("rankA1 = " + A1);

        //Check
        if (A.A(A1).equals(aa.ns)) {
            final v dim = A.G(aa.e(2.0));
            v det = evaluator.simplify(dim);
            // Both this check and the one below return infinite solutions without reading any
            // values.
            if (det.bx_()) {
                return new MatrixSolution(false, true);
            }
            v m = evaluator.normalize(matrixAStr);
            v n = evaluator.normalize(matrixBStr);
            org.g.c.m.c_2 c2 = (org.g.c.m.c_2) evaluator.simplify(aa.au(m, n));
            if (c2.n().equals(aa.gI)) {
                return new MatrixSolution(false, true);
            }
            // Components 1 to 4 are always read, so the result shape is fixed at four unknowns.
            v x = c2.a(1);
            v y = c2.a(2);
            v z = c2.a(3);
            v t = c2.a(4);
            return new MatrixSolution(new ResultWrapper(ExpressionFormatter.fromExpr(x)),
                    new ResultWrapper(ExpressionFormatter.fromExpr(y)),
                    new ResultWrapper(ExpressionFormatter.fromExpr(z)),
                    new ResultWrapper(ExpressionFormatter.fromExpr(t)));
        } else {
            //No solution
            return new MatrixSolution(true, false);
        }
    }

    @Override
    public Object solve(Matrix2 object,
                        EvaluateConfig config) {
        return solveMatrix(object, config);
    }
}
