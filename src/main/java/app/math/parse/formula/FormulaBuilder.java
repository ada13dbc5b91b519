package app.math.parse.formula;

import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;

/**
 * Builds a call expression from a head and its arguments.
 */
public enum FormulaBuilder {
    ;

    /**
     * Returns {@code head[arguments...]}, unevaluated.
     */
    public static IExpr build(ISymbol head, IAST arguments) {
        return arguments.apply(head);
    }
}
