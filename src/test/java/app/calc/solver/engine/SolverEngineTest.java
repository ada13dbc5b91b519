/*
 * Checks the matrix solvers on singular systems of three and four unknowns, and the quadratic
 * inequality solver on two roots, a double root and no real root. The helper passes the
 * coefficients in the order a, b, c of ax²+bx+c, as the cases give them, and compares the result's
 * text.
 */
package app.calc.solver.engine;

import static com.solriria.calc.casio.retro.main.ModeDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.calc.mode.ModeRegistry;
import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.math.token.NumberToken;
import app.solver.result.MatrixSolution;
import app.solver.result.ThreeVariableResult;
import app.token.Token;
import calc.config.EvaluateConfig;

/** The solvers behind the system and inequality modes. */
@RunWith(RobolectricTestRunner.class)
public class SolverEngineTest {

    @Test
    public void singularThreeUnknownSystemHasNoUniqueSolution() {
        // x+y+z = 1, 2x+2y+2z = 2, x-y = 0: consistent, but only rank 2.
        ThreeVariableResult result = MatrixSolver.solveThreeUnknowns(
                new Matrix2(new int[][]{{1, 1, 1, 1}, {2, 2, 2, 2}, {1, -1, 0, 0}}),
                EvaluateConfig.create());
        // A consistent system of rank 2 must report infinitely many solutions and must not be
        // reported as having no solution, so both flags are checked.
        assertTrue(result.isInfiniteSolutions());
        assertFalse(result.isNoSolution());
    }

    @Test
    public void singularFourUnknownSystemHasNoUniqueSolution() {
        // Rows 1 and 2 are the same equation: rank 3 for 4 unknowns.
        MatrixSolution result = MatrixSolver.solveFourUnknowns(new Matrix2(new int[][]{
                {1, 0, 0, 0, 1}, {0, 1, 0, 0, 2}, {0, 1, 0, 0, 2}, {0, 0, 0, 1, 4}}),
                EvaluateConfig.create());
        // The last column is the right-hand side, so rows 2 and 3 both read y = 2.
        assertTrue(result.isInfiniteSolutions());
    }

    @Test
    public void inequalityIntervals() {
        // x² - 4 > 0 holds outside the roots.
        assertEquals("x<–2, 2<x", solve(ModeRegistry.greaterThan2, 1, 0, -4));
        // (x-1)² ≤ 0 holds at the double root only.
        assertEquals("x=1", solve(ModeRegistry.lessEqual2, 1, -2, 1));
        // x² + 1 < 0 never holds, x² + 1 > 0 always.
        assertEquals("No solution", solve(ModeRegistry.lessThan2, 1, 0, 1));
        // Discriminant 0² − 4·1·1 = −4 < 0, so the sign of a alone decides: positive everywhere.
        assertEquals("All real numbers", solve(ModeRegistry.greaterThan2, 1, 0, 1));
    }

    private static String solve(app.calc.mode.InequalityMode mode, int... coefficients) {
        Row[] rows = new Row[coefficients.length];
        for (int i = 0; i < rows.length; i++) {
            // Each coefficient becomes a row holding one number token.
            rows[i] = new Row(new Token[]{new NumberToken(coefficients[i])});
        }
        // The solver's expression is rendered to text and compared with the strings the display
        // shows.
        return text(InequalitySolver.solve(rows, mode, EvaluateConfig.create()).getExpression());
    }
}
