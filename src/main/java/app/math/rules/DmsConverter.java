/*
 * Converts an expression's value to degrees, minutes and seconds with the symbolic engine.
 * toDmsResult renders the parsed expression to text and defines the ToDms rule. It then evaluates
 * ToDms on that text and wraps the three parts, with the normalized tokens, in a DmsResult.
 */
package app.math.rules;

import app.calc.result.CalcResult;
import app.calc.result.DmsResult;
import app.math.matrix.Row;
import app.token.Token;
import calc.config.EvaluateConfig;
import expression.ExpressionUtils;
import expression.tree.Node2;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.interfaces.IAST;

public class DmsConverter {

    /**
     * For 10.26, d is 10, m is IntegerPart(0.26*60 = 15.6) = 15, and s is (0.26-0.25)*3600 = 36,
     * giving {10,15,36}.
     */
    public static final String toDmsRule = "ToDms(num_):=Block({d,m,s},d=IntegerPart(num);" +
            "m=IntegerPart((num-d)*60);" +
            "s=N((num-d-m/60)*3600);" +
            "{d,m,s})";
    private StrictMath mathHelper;
    public UnsupportedClassVersionError evaluationError;

    public CalcResult toDmsResult(final Row textTokenList, final Node2<? extends Token> parsedExpression, final EvaluateConfig config) {
        final Row tokens = ExpressionUtils.normalize(textTokenList);
        final String text = parsedExpression.render(config);

        final ExprEvaluator evaluator = ExpressionEvaluator.getInstance().getEngine();
        // The rule is defined again on each call, before ToDms is used, so the engine knows it
        // whatever state it was left in.
        evaluator.eval(toDmsRule);
        final IAST dms = (IAST) evaluator.eval("ToDms(" + text + ")");
        // The casts truncate the degree and minute values to whole numbers; only the seconds keep
        // a fraction.
        final long degree = (long) dms.get(1).evalDouble();
        final long minute = (long) dms.get(2).evalDouble();
        final double second = dms.get(3).evalDouble();

        return new DmsResult(tokens, degree, minute, second);
    }

}
