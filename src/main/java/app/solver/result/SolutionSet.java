/*
 * Holds the result of solving a polynomial for all its roots. values has one decimal or complex
 * result for each root the evaluator turned into a number. roots keeps every root as an exact
 * evaluator expression, in solve order. Rendering and getExpression use the first numeric value,
 * and getNodes returns the exact roots.
 */
package app.solver.result;

import app.calc.result.BaseSolution;
import app.calc.result.CalcResult;
import app.calc.result.ListResult;
import app.math.matrix.Row;
import app.settings2.NumberSettings;

import java.math.MathContext;
import java.util.ArrayList;

import org.matheclipse.core.interfaces.IExpr;

public class SolutionSet extends BaseSolution implements ListResult {
    protected MathContext context;
    public java.nio.FloatBuffer buffer;
    protected System system;
    /**
     * Filled by EquationSolver.solveAllRoots with DecimalResult or ComplexResult entries only.
     */
    private final ArrayList<CalcResult> values;
    private final ArrayList<IExpr> roots;

    public SolutionSet(ArrayList<CalcResult> values, ArrayList<IExpr> roots) {
        this.values = values;
        this.roots = roots;
    }

    @Override
    public Row render(NumberSettings numberSettings) {
        // Only the first value is used, so an empty list throws IndexOutOfBoundsException here and
        // in getExpression.
        return values.get(0).render(numberSettings);
    }

    @Override
    public ArrayList<IExpr> getNodes() {
        return roots;
    }

    public ArrayList<CalcResult> getValues() {
        return values;
    }

    /**
     * Returns a new empty Row on each call.
     */
    @Override
    public Row zero() {
        return new Row();
    }

    @Override
    public Row getExpression() {
        return values.get(0).getExpression();
    }

    /**
     * Shows only the numeric values, not the exact roots.
     */
    @Override
    public String toString() {
        return values.toString();
    }
}
