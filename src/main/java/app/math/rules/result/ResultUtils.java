package app.math.rules.result;

import app.calc.format.ExpressionFormatter;
import app.calc.result.ApproximateResult;
import app.calc.result.CalcResult;
import app.calc.result.ComplexResult;
import app.calc.result.FractionResult;
import app.calc.result.ResultWrapper;
import app.math.matrix.Row;
import calc.config.EvaluateConfig;

import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IFraction;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Sorts the engine's results and wraps them in the result kinds the display shows.
 */
public final class ResultUtils {

    /**
     * Heads whose exact form the display can show: sums, products, powers and roots, lists,
     * rules and relations. An expression built from these over numbers and constants is shown
     * exactly, e.g. 2√2 or π/2; a function such as Sin(1) is worked out as a decimal.
     */
    private static final Set<IExpr> EXACT_HEADS = new HashSet<>(Arrays.asList(
            S.Plus, S.Times, S.Power, S.List, S.Rule, S.Equal, S.Unequal,
            S.Less, S.LessEqual, S.Greater, S.GreaterEqual, S.DirectedInfinity));

    private ResultUtils() {
    }

    /**
     * True for a complex number, exact (2+3i) or decimal (2.0+3.0i).
     */
    public static boolean isComplex(IExpr expr) {
        return expr.isComplex() || expr.isComplexNumeric();
    }

    /**
     * True when the expression holds a decimal number somewhere, so it is only an approximation.
     */
    public static boolean isApproximate(IExpr expr) {
        return expr.has(IExpr::isInexactNumber, true);
    }

    /**
     * True when the expression is already a number, exact or decimal.
     */
    public static boolean isNumericResult(IExpr expr) {
        return expr.isNumber();
    }

    /**
     * True for ∞, -∞ and complex infinity.
     */
    public static boolean isInfinite(IExpr expr) {
        return expr.isInfinity() || expr.isNegativeInfinity() || expr.isComplexInfinity()
                || expr.isDirectedInfinity();
    }

    /**
     * True when the result should be shown in exact form rather than as a decimal: it is built
     * only from numbers, constants and the heads the display shows exactly (see EXACT_HEADS), or
     * it holds a variable, which has no decimal value anyway. The config is not consulted: the
     * caller decides between the exact and the decimal form by its calculation type.
     */
    public static boolean usesSymbolic(IExpr expr, EvaluateConfig config) {
        return isExactForm(expr) || hasVariable(expr);
    }

    private static boolean isExactForm(IExpr expr) {
        if (expr.isNumber()) {
            return !expr.isInexactNumber();
        }
        if (expr.isSymbol()) {
            return expr.isConstantAttribute() || expr == S.I || expr == S.True || expr == S.False;
        }
        if (!expr.isAST() || !EXACT_HEADS.contains(expr.head())) {
            return false;
        }
        IAST ast = (IAST) expr;
        for (int i = 1; i <= ast.argSize(); i++) {
            if (!isExactForm(ast.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasVariable(IExpr expr) {
        return expr.has(e -> e.isSymbol() && !e.isBuiltInSymbol(), false);
    }

    /**
     * The result for a real value, with output as the row it came from: a fraction result for a
     * non-whole rational, a decimal result showing the value rounded to 10 digits (and keeping it
     * in full) for a decimal, and otherwise (a whole number) the value as it is, coming from itself
     * so that its other forms are worked out from the value, not from the input again.
     */
    public static CalcResult exactResult(Row output, IExpr value) {
        if (value.isFraction()) {
            return new FractionResult((IFraction) value);
        }
        Row shown = ExpressionFormatter.toRow(value);
        if (value.isInexactNumber()) {
            ApproximateResult result = new ApproximateResult(output, shown);
            result.approximate = value.evalf();
            return result;
        }
        return new ResultWrapper(shown);
    }

    /**
     * The exact (symbolic) form of a result, such as 2√2, {1,2,3} or 1+x.
     */
    public static CalcResult symbolicResult(IExpr value) {
        return new ResultWrapper(ExpressionFormatter.toRow(value));
    }

    /**
     * A complex number in rectangular form, a + bi, with decimal parts.
     */
    public static CalcResult rectangularResult(IExpr value) {
        return new ComplexResult(value.re().evalf(), value.im().evalf());
    }
}
