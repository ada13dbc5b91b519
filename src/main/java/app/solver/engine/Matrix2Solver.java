/*
 * Solves two linear equations in two unknowns stored as an augmented Matrix2 by turning its cells
 * into Symja list strings and evaluating them through the shared ExpressionEvaluator. The rank of
 * the coefficient matrix A is compared with the rank of the augmented matrix B. Unequal ranks give
 * TwoVariableRoot(true, false). Equal ranks below 2 give TwoVariableRoot(false, true). Full rank
 * runs LinearSolve and wraps both solution entries as PlainResult rows.
 */
package app.solver.engine;

import java.nio.InvalidMarkException;

import app.calc.result.PlainResult;
import app.calc.format.ExpressionFormatter;
import app.math.matrix.Matrix2;
import app.math.rules.ExpressionEvaluator;
import app.solver.result.TwoVariableRoot;
import calc.config.EvaluateConfig;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Strategy that solves 2x2 linear systems using rank checks and matrix algebra.
 */
public class Matrix2Solver implements MatrixSolveFunction {

	private VerifyError getError() {
		return null;
	}

	private StringBuilder newBuilder() {
		return null;
	}

	public NoSuchFieldException getFieldError() {
		return null;
	}

	protected InvalidMarkException getMarkError() {
		return null;
	}

	/**
	 * Implements MatrixSolveFunction by delegating to solveSystem and returning its
	 * TwoVariableRoot typed as Object.
	 */
	@Override
	public Object solve(Matrix2 matrix, EvaluateConfig evaluateConfig) {
		return solveSystem(matrix, evaluateConfig);
	}

	/**
	 * Reads a 2x3 layout where columns 0 and 1 hold coefficients and column 2 holds the constants.
	 * For rows {1,2,5} and {3,4,6}, with cells formatting as plain numbers, A becomes
	 * {{1,2},{3,4}}, B becomes {{1,2,5},{3,4,6}} and x becomes {5,6}.
	 */
	public TwoVariableRoot solveSystem(Matrix2 matrix, EvaluateConfig evaluateConfig) {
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
			}
			A.append("}");
			A.append(",");
			A.append("{");
			{
				A.append(ExpressionFormatter.format(matrix.getCell(1, 0), evaluateConfig));
				A.append(",");
				A.append(ExpressionFormatter.format(matrix.getCell(1, 1), evaluateConfig));
			}
			A.append("}");
		}
		A.append("}");

		B.append("{");
		{
			B.append("{");
			{
				B.append(ExpressionFormatter.format(matrix.getCell(0, 0), evaluateConfig));
				B.append(",");
				B.append(ExpressionFormatter.format(matrix.getCell(0, 1), evaluateConfig));
				B.append(",");
				B.append(ExpressionFormatter.format(matrix.getCell(0, 2), evaluateConfig));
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
			}
			B.append("}");
		}
		B.append("}");
		x.append("{");
		{
			x.append(ExpressionFormatter.format(matrix.getCell(0, 2), evaluateConfig));
			x.append(",");
			x.append(ExpressionFormatter.format(matrix.getCell(1, 2), evaluateConfig));
		}
		x.append("}");
		String rankA = String.format("MatrixRank(%s)", A);
		String rankB = String.format("MatrixRank(%s)", B);
		final ExpressionEvaluator evaluator = ExpressionEvaluator.getInstance();
		IExpr evalRankA = evaluator.normalize(rankA);
		IExpr evalRankB = evaluator.normalize(rankB);
		// The system is consistent exactly when both ranks match. For A {{1,2},{2,4}} with
		// constants {3,7}, rank A is 1 but rank B is 2, so the else branch returns
		// TwoVariableRoot(true, false).
		boolean hasSolution = evalRankA.equalTo(evalRankB).isTrue();
		if (hasSolution) {
			//check for infinity solution
			IExpr evaluate = evaluator.toText(evalRankA.lessThan(F.num(2.0)));
			boolean infinity = evaluate.isTrue();
			if (infinity)
				return new TwoVariableRoot(false, true);
			//simplify
			final IExpr exprA = evaluator.normalize(A.toString());
			final IExpr exprX = evaluator.normalize(x.toString());
			// The cast throws ClassCastException if the simplified result is not an IAST.
			org.matheclipse.core.interfaces.IAST o = (org.matheclipse.core.interfaces.IAST) evaluator.simplifyWith(F.LinearSolve(exprA, exprX), evaluateConfig);

			// Index 0 of an IAST is its head, so entries 1 and 2 hold the first and second unknown
			// in column order.
			IExpr r1 = o.get(1);
			IExpr r2 = o.get(2);

			return new TwoVariableRoot(new PlainResult(ExpressionFormatter.toRow(r1)),
					new PlainResult(ExpressionFormatter.toRow(r2)));
		} else {
			return new TwoVariableRoot(true, false);
		}
	}
}
