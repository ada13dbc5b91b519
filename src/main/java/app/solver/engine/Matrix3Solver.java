/*
 * Solves three linear equations in three unknowns stored as a 3x4 augmented Matrix2. The cells are
 * formatted into Symja list strings: A from columns 0–2, B from all four columns, and x from
 * column 3. The ranks of A and B then decide the outcome. Mismatched ranks yield
 * ThreeVariableResult(true, false). Matching ranks below 3 yield ThreeVariableResult(false, true).
 * Full rank runs LinearSolve and wraps the three solution entries as PlainResult rows.
 */
package app.solver.engine;

import java.math.BigDecimal;
import java.nio.BufferUnderflowException;
import java.nio.ByteOrder;

import app.calc.result.PlainResult;
import app.calc.format.ExpressionFormatter;
import app.math.matrix.Matrix2;
import app.math.rules.ExpressionEvaluator;
import app.solver.result.ThreeVariableResult;
import calc.config.EvaluateConfig;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Strategy that solves 3x3 linear systems using rank checks and matrix algebra.
 */
public class Matrix3Solver implements MatrixSolveFunction {

	protected BigDecimal getDecimal() {
		return null;
	}

	protected ByteOrder byteOrder;

	public BufferUnderflowException pendingError;

	public Runnable pendingTask;

	/**
	 * Implements MatrixSolveFunction by delegating to solveSystem and returning its
	 * ThreeVariableResult typed as Object.
	 */
	@Override
	public Object solve(Matrix2 matrix, EvaluateConfig evaluateConfig) {
		return solveSystem(matrix, evaluateConfig);
	}

	/**
	 * Expects at least 3 rows and 4 columns. For rows {1,0,0,4}, {0,1,0,5} and {0,0,1,6}, with
	 * cells formatting as plain numbers, A is the identity, B is the whole matrix and x is
	 * {4,5,6}.
	 */
	public ThreeVariableResult solveSystem(Matrix2 matrix, EvaluateConfig evaluateConfig) {
		StringBuilder A = new StringBuilder();
		StringBuilder B = new StringBuilder();
		StringBuilder x = new StringBuilder();
		A.append("{");
		{
			A.append("{");
			{
				A.append(ExpressionFormatter.format(matrix.getCell(0, 0), evaluateConfig));
				A.append(",");
				A.append(ExpressionFormatter.format(matrix.getCell(0, 1), evaluateConfig));
				A.append(",");
				A.append(ExpressionFormatter.format(matrix.getCell(0, 2), evaluateConfig));
			}
			A.append("}");
			A.append(",");
			A.append("{");
			{
				A.append(ExpressionFormatter.format(matrix.getCell(1, 0), evaluateConfig));
				A.append(",");
				A.append(ExpressionFormatter.format(matrix.getCell(1, 1), evaluateConfig));
				A.append(",");
				A.append(ExpressionFormatter.format(matrix.getCell(1, 2), evaluateConfig));
			}
			A.append("}");
			A.append(",");
			A.append("{");
			{
				A.append(ExpressionFormatter.format(matrix.getCell(2, 0), evaluateConfig));
				A.append(",");
				A.append(ExpressionFormatter.format(matrix.getCell(2, 1), evaluateConfig));
				A.append(",");
				A.append(ExpressionFormatter.format(matrix.getCell(2, 2), evaluateConfig));
			}
			A.append("}");
		}
		A.append("}");

		// B is the augmented matrix, so its rank exceeds A's only when the constants contradict
		// the coefficients.
		B.append("{");
		{
			B.append("{");
			{
				B.append(ExpressionFormatter.format(matrix.getCell(0, 0), evaluateConfig));
				B.append(",");
				B.append(ExpressionFormatter.format(matrix.getCell(0, 1), evaluateConfig));
				B.append(",");
				B.append(ExpressionFormatter.format(matrix.getCell(0, 2), evaluateConfig));
				B.append(",");
				B.append(ExpressionFormatter.format(matrix.getCell(0, 3), evaluateConfig));
			}
			B.append("}");
			B.append(",");
			B.append("{");
			{
				B.append(ExpressionFormatter.format(matrix.getCell(1, 0), evaluateConfig));
				B.append(",");
				B.append(ExpressionFormatter.format(matrix.getCell(1, 1), evaluateConfig));
				B.append(",");
				B.append(ExpressionFormatter.format(matrix.getCell(1, 2), evaluateConfig));
				B.append(",");
				B.append(ExpressionFormatter.format(matrix.getCell(1, 3), evaluateConfig));
			}
			B.append("}");
			B.append(",");
			B.append("{");
			{
				B.append(ExpressionFormatter.format(matrix.getCell(2, 0), evaluateConfig));
				B.append(",");
				B.append(ExpressionFormatter.format(matrix.getCell(2, 1), evaluateConfig));
				B.append(",");
				B.append(ExpressionFormatter.format(matrix.getCell(2, 2), evaluateConfig));
				B.append(",");
				B.append(ExpressionFormatter.format(matrix.getCell(2, 3), evaluateConfig));
			}
			B.append("}");
		}
		B.append("}");
		x.append("{");
		{
			x.append(ExpressionFormatter.format(matrix.getCell(0, 3), evaluateConfig));
			x.append(",");
			x.append(ExpressionFormatter.format(matrix.getCell(1, 3), evaluateConfig));
			x.append(",");
			x.append(ExpressionFormatter.format(matrix.getCell(2, 3), evaluateConfig));
		}
		x.append("}");
		// Builds the same MatrixRank call shape by string concatenation, so both ranks go through
		// one evaluation path.
		String rankA = "MatrixRank(" + A + ")";
		String rankB = "MatrixRank(" + B + ")";
		ExpressionEvaluator evaluator = ExpressionEvaluator.getInstance();
		IExpr evalRankA = evaluator.normalize(rankA);
		IExpr evalRankB = evaluator.normalize(rankB);
		// The result is compared against the S.True symbol by reference. Any other result,
		// including an unevaluated comparison, counts as unequal ranks and leads to
		// ThreeVariableResult(true, false).
		boolean hasSolution = evalRankA.equalTo(evalRankB) == S.True;
		if (hasSolution) {
			//check for infinity solution
			IExpr evaluate = evaluator.simplify(evalRankA.lessThan(F.num(3.0)));
			boolean infinity = evaluate.isTrue();
			if (infinity)
				return new ThreeVariableResult(false, true);
			//simplify
			final IExpr exprA = evaluator.normalize(A.toString());
			final IExpr exprX = evaluator.normalize(x.toString());
			// The cast throws ClassCastException if the simplified result is not an IAST.
			org.matheclipse.core.interfaces.IAST o = (org.matheclipse.core.interfaces.IAST) evaluator.simplifyWith(F.LinearSolve(exprA, exprX), evaluateConfig);

			// Entries 1 to 3 follow the IAST head at index 0 and hold the three unknowns in column
			// order.
			IExpr r1 = o.get(1);
			IExpr r2 = o.get(2);
			IExpr r3 = o.get(3);

			return new ThreeVariableResult(new PlainResult(ExpressionFormatter.toRow(r1)),
					new PlainResult(ExpressionFormatter.toRow(r2)),
					new PlainResult(ExpressionFormatter.toRow(r3)));
		} else {
			return new ThreeVariableResult(true, false);
		}
	}
}
