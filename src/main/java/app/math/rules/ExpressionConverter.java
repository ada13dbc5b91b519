package app.math.rules;

import calc.config.EvaluateConfig;
import org.g.c.m.v;

/**
 * simplify and toText accept the v returned by tokenize, parse or normalize.
 */
public interface ExpressionConverter {

    v tokenize(String text);

    v parse(String text);

    v normalize(String text);

    v simplify(v input);

    v simplifyWith(v lhs, EvaluateConfig config);

    v toText(v node);
}
