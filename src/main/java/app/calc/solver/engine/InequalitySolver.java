package app.calc.solver.engine;

import app.calc.format.ExpressionFormatter;
import app.calc.mode.InequalityMode;
import app.calc.result.CalcResult;
import app.calc.result.ResultWrapper;
import app.math.matrix.Row;
import app.math.rules.ExpressionEvaluator;
import app.math.rules.NumericEvaluator;
import app.math.token.NumberToken;
import app.solver.engine.EquationSolver;
import app.token.StringToken;
import app.token.Token;
import calc.config.EvaluateConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.matheclipse.core.expression.ComplexNum;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Solves a polynomial inequality a·xⁿ+…+c (&lt;, ≤, &gt;, ≥) 0 over the real numbers. The engine
 * leaves Reduce of such inequalities unevaluated, so the solver finds the real roots, tests the
 * sign of the polynomial between them and writes the solution as intervals, for example
 * "-2&lt;x&lt;2" or "x&lt;-2, 2&lt;x".
 */
public final class InequalitySolver {
    /** Imaginary parts below this count as rounding noise of a real root. */
    private static final double IMAGINARY_NOISE = 1e-9;
    /** Roots closer than this are one root. */
    private static final double SAME_ROOT = 1e-9;

    private InequalitySolver() {
    }

    /**
     * Solves the inequality whose coefficients, highest power first, are the rows; the mode gives
     * the relation.
     */
    public static CalcResult solve(Row[] coefficients, InequalityMode mode, EvaluateConfig config) {
        String polynomial = EquationSolver.formatPolynomial(coefficients,
                EvaluateConfig.copyOf(config).keepVariables("x"), "x");
        if (polynomial.isEmpty()) {
            polynomial = "0";
        }
        ExpressionEvaluator evaluator = ExpressionEvaluator.getInstance();
        List<Root> roots = findRealRoots(evaluator, polynomial);
        String relation = mode.getOperator();
        boolean strict = "<".equals(relation) || ">".equals(relation);
        boolean wantNegative = "<".equals(relation) || "<=".equals(relation);

        // The sign is constant between neighbouring roots: one test point an interval.
        int intervals = roots.size() + 1;
        boolean[] holds = new boolean[intervals];
        for (int i = 0; i < intervals; i++) {
            double point;
            if (roots.isEmpty()) {
                point = 0;
            } else if (i == 0) {
                point = roots.get(0).value - 1;
            } else if (i == roots.size()) {
                point = roots.get(roots.size() - 1).value + 1;
            } else {
                point = (roots.get(i - 1).value + roots.get(i).value) / 2;
            }
            double value = valueAt(evaluator, polynomial, point);
            // A polynomial that is zero everywhere satisfies ≤ and ≥.
            holds[i] = (wantNegative ? value < 0 : value > 0) || (!strict && value == 0);
        }
        return new ResultWrapper(describe(roots, holds, strict));
    }

    /** The real roots of polynomial = 0, in increasing order, each once. */
    private static List<Root> findRealRoots(ExpressionEvaluator evaluator, String polynomial) {
        List<Root> roots = new ArrayList<>();
        IExpr solved = evaluator.normalize("Solve(" + polynomial + "==0,x)");
        if (!(solved instanceof IAST) || !solved.isList()) {
            return roots;
        }
        IAST solutions = (IAST) solved;
        for (int i = 1; i < solutions.size(); i++) {
            IExpr solution = solutions.get(i);
            if (!(solution instanceof IAST) || ((IAST) solution).size() < 2) {
                continue;
            }
            IExpr rule = ((IAST) solution).get(1);
            if (!(rule instanceof IAST) || !rule.isRuleAST()) {
                continue;
            }
            IExpr exact = ((IAST) rule).get(2);
            IExpr numeric = NumericEvaluator.evaluateNumeric(exact);
            Root root;
            if (numeric.isReal()) {
                root = new Root(numeric.evalDouble(), ExpressionFormatter.toRow(exact));
            } else if (numeric instanceof ComplexNum
                    && Math.abs(((ComplexNum) numeric).getImaginaryPart()) < IMAGINARY_NOISE) {
                double real = ((ComplexNum) numeric).getRealPart();
                root = new Root(real, new Row(new Token[]{new NumberToken(real)}));
            } else {
                continue;
            }
            if (!contains(roots, root.value)) {
                roots.add(root);
            }
        }
        Collections.sort(roots, (a, b) -> Double.compare(a.value, b.value));
        return roots;
    }

    private static boolean contains(List<Root> roots, double value) {
        for (Root root : roots) {
            if (Math.abs(root.value - value) < SAME_ROOT) {
                return true;
            }
        }
        return false;
    }

    /** The value of the polynomial at x = point. */
    private static double valueAt(ExpressionEvaluator evaluator, String polynomial, double point) {
        String x = BigDecimal.valueOf(point).toPlainString();
        IExpr value = evaluator.normalize("N(ReplaceAll(" + polynomial + ",x->(" + x + ")))");
        return value.evalDouble();
    }

    /**
     * Writes the solution: the intervals where the relation holds, joined by commas, with the
     * roots themselves added for ≤ and ≥; "All real numbers" or "No solution" at the extremes.
     */
    private static Row describe(List<Root> roots, boolean[] holds, boolean strict) {
        List<Row> parts = new ArrayList<>();
        int count = roots.size();
        int i = 0;
        while (i < holds.length) {
            if (!holds[i]) {
                // A root between two failing intervals still solves a non-strict relation.
                if (!strict && i < count) {
                    boolean nextHolds = i + 1 < holds.length && holds[i + 1];
                    if (!nextHolds) {
                        Row point = new Row();
                        point.add(new StringToken("x"));
                        point.add(new StringToken("="));
                        point.addAll(roots.get(i).row);
                        parts.add(point);
                    }
                }
                i++;
                continue;
            }
            // A run of intervals that hold; the roots inside it belong to it when not strict.
            int first = i;
            while (i + 1 < holds.length && holds[i + 1] && !strict) {
                i++;
            }
            int last = i;
            String less = strict ? "<" : "≤";
            Row part = new Row();
            if (first > 0) {
                part.addAll(roots.get(first - 1).row);
                part.add(new StringToken(less));
            }
            part.add(new StringToken("x"));
            if (last < count) {
                part.add(new StringToken(less));
                part.addAll(roots.get(last).row);
            }
            if (first == 0 && last == count) {
                part = new Row(new Token[]{new StringToken("All real numbers")});
            }
            parts.add(part);
            i++;
        }
        if (parts.isEmpty()) {
            return new Row(new Token[]{new StringToken("No solution")});
        }
        Row result = new Row();
        for (int p = 0; p < parts.size(); p++) {
            if (p > 0) {
                result.add(new StringToken(", "));
            }
            result.addAll(parts.get(p));
        }
        return result;
    }

    /** A real root: its value, and the row it is shown as. */
    private static final class Root {
        final double value;
        final Row row;

        Root(double value, Row row) {
            this.value = value;
            this.row = row;
        }
    }
}
