package app.solver.engine;

import android.support.v4.util.ArraySet;

import app.math.rules.ExpressionEvaluator;
import app.token.Token;
import calc.config.EvaluateConfig;
import draviren.symbols.Symbol;

import java.util.Collection;

import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;

/**
 * Searches one interval for the roots of a formula in one variable, for the numeric fallback of
 * SOLVE: the interval is sampled at the given step, and every sign change (or zero) of the
 * formula is narrowed down by bisection. An equation "a==b" is solved as a-b. Runs on a thread of
 * its own; {@link #getFoundRoots()} holds the roots once {@link #run()} returns.
 */
public class RootFinderTask implements Runnable, RangeSolver {
    /** Bisection stops when the bracket is this narrow. */
    private static final double TOLERANCE = 1e-12;
    /** At most this many bisection steps a root. */
    private static final int MAX_STEPS = 200;
    /** The tasks of one search share the engine; its evaluations run one at a time. */
    private static final Object ENGINE_LOCK = new Object();

    private final String formula;
    private final Token variable;
    private final EvaluateConfig config;
    private final double start;
    private final double end;
    private final double step;
    private final ArraySet<Double> roots = new ArraySet<>();

    /**
     * A search of formula for variable between start and end, sampled every step.
     */
    public RootFinderTask(String formula, Token variable, EvaluateConfig config,
                          double start, double end, double step) {
        this.formula = formula;
        this.variable = variable;
        this.config = config;
        this.start = start;
        this.end = end;
        this.step = step > 0 ? step : (end - start) / 1024;
    }

    /** Runs the search of this task's interval. */
    @Override
    public void run() {
        roots.addAll(solveRange(formula, variable, config, start, end));
    }

    /** The roots found by {@link #run()}. */
    public Collection<Double> getFoundRoots() {
        return roots;
    }

    /** The roots of formulaStr in [startPoint, endPoint], sampled at this task's step. */
    @Override
    public ArraySet<Double> solveRange(String formulaStr, Token variable, EvaluateConfig config,
                                       double startPoint, double endPoint) {
        ArraySet<Double> found = new ArraySet<>();
        String name = variable instanceof Symbol
                ? ((Symbol) variable).getSymbolName() : variable.getSymbol();
        Function f = new Function(formulaStr, name);
        double x0 = startPoint;
        double y0 = f.at(x0);
        int samples = (int) Math.ceil((endPoint - startPoint) / step);
        for (int i = 1; i <= samples; i++) {
            double x1 = Math.min(endPoint, startPoint + i * step);
            double y1 = f.at(x1);
            if (y0 == 0) {
                found.add(round(x0));
            } else if (!Double.isNaN(y0) && !Double.isNaN(y1) && y0 * y1 < 0) {
                double root = bisect(f, x0, x1, y0);
                // A pole also changes sign: only a value that is small is a root.
                if (Math.abs(f.at(root)) < 1e-6) {
                    found.add(round(root));
                }
            }
            x0 = x1;
            y0 = y1;
        }
        if (y0 == 0) {
            found.add(round(x0));
        }
        return found;
    }

    /** Narrows the sign change in [a, b] (f(a) = fa) down to one point. */
    private static double bisect(Function f, double a, double b, double fa) {
        for (int i = 0; i < MAX_STEPS && b - a > TOLERANCE; i++) {
            double middle = (a + b) / 2;
            double fm = f.at(middle);
            if (fm == 0) {
                return middle;
            }
            if (Math.signum(fm) == Math.signum(fa)) {
                a = middle;
                fa = fm;
            } else {
                b = middle;
            }
        }
        return (a + b) / 2;
    }

    /** Rounds away the last digits of the bisection, so 2.0000000000001 reads 2. */
    private static double round(double value) {
        double rounded = Math.round(value * 1e9) / 1e9;
        return rounded == 0 ? 0 : rounded;
    }

    /** The formula as a real function of the variable, evaluated by the shared engine. */
    private static final class Function {
        private final IExpr body;
        private final ISymbol symbol;

        Function(String formula, String name) {
            synchronized (ENGINE_LOCK) {
                ExprEvaluator engine = ExpressionEvaluator.getInstance().getEngine();
                IExpr parsed = engine.parse(formula);
                if (parsed.isAST(S.Equal, 3)) {
                    parsed = F.Subtract(((IAST) parsed).arg1(), ((IAST) parsed).arg2());
                }
                this.body = parsed;
                this.symbol = F.symbol(name);
            }
        }

        /** f(x), or NaN where it is not a real number. */
        double at(double x) {
            synchronized (ENGINE_LOCK) {
                try {
                    ExprEvaluator engine = ExpressionEvaluator.getInstance().getEngine();
                    IExpr value = engine.eval(F.N(F.ReplaceAll(body, F.Rule(symbol, F.num(x)))));
                    return value.isReal() ? value.evalDouble() : Double.NaN;
                } catch (RuntimeException e) {
                    return Double.NaN;
                }
            }
        }
    }
}
