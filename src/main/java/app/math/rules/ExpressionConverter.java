package app.math.rules;

import calc.config.EvaluateConfig;
import org.matheclipse.core.interfaces.IExpr;

/**
 * simplify and toText accept the IExpr returned by tokenize, parse or normalize.
 */
public interface ExpressionConverter {

    IExpr tokenize(String text);

    IExpr parse(String text);

    IExpr normalize(String text);

    IExpr simplify(IExpr input);

    IExpr simplifyWith(IExpr lhs, EvaluateConfig config);

    IExpr toText(IExpr node);
}
