/*
 * Stand-in for the JCM library's Expression (Java Components for Mathematics, package
 * edu.hws.jcm.data), which the project knows only under the obfuscated name e.a.a.a.d_2. This is
 * a stand-in: it holds a Symja expression; Symja evaluates it and takes its derivatives.
 */
package e.a.a.a;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;

import java.util.function.Function;

/**
 * A parsed expression. It evaluates with the current values of its parser's variables.
 */
public class d_2 {
    /** The parser that read this expression; it owns the variables and the Symja engine. */
    private final k parser;
    /** The expression in Symja form. */
    private final IExpr expr;
    /** Replaces each added variable by its current value while evaluating. */
    private final Function<IExpr, IExpr> values;

    /**
     * Wraps a Symja expression read by the given parser.
     */
    d_2(k parser, IExpr expr) {
        this.parser = parser;
        this.expr = expr;
        this.values = e -> {
            r variable = parser.variableFor(e);
            return variable == null ? F.NIL : F.num(variable.value());
        };
    }

    /**
     * Evaluates the expression with the variables' current values (JCM's getVal).
     *
     * @return the value, or NaN where the expression is undefined or not real (such as 1/0 or
     * sqrt(-1))
     */
    public double b() {
        try {
            return parser.run(() -> parser.engine().evalDouble(expr, values));
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /**
     * The derivative with respect to a variable (JCM's derivative).
     *
     * @param variable a variable added to the parser; for any other the derivative is 0
     * @return the derivative, itself an expression that can be evaluated or differentiated
     */
    public d_2 b(r variable) {
        ISymbol symbol = parser.symbolFor(variable);
        if (symbol == null) {
            return new d_2(parser, F.C0);
        }
        return new d_2(parser, parser.run(() -> parser.engine().evaluate(F.D(expr, symbol))));
    }

    /**
     * The expression as text, in Symja's form.
     */
    @Override
    public String toString() {
        return expr.toString();
    }
}
