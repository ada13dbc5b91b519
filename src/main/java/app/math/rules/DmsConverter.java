package app.math.rules;

import app.calc.result.CalcResult;
import app.calc.result.DmsResult;
import app.math.matrix.Row;
import app.token.Token;
import calc.config.EvaluateConfig;
import expression.ExpressionUtils;
import expression.tree.Node2;
import org.g.c.e.d_2;
import org.g.c.m.c_2;

public class DmsConverter {

    /**
     * For 12.5125: d=12, m=IntegerPart(30.75)=30, s=(0.5125-0.5)*3600=45. For a negative input,
     * all three parts come out negative.
     */
    public static final String toDmsRule = "ToDms(num_):=Block({d,m,s},d=IntegerPart(num);" +
            "m=IntegerPart((num-d)*60);" +
            "s=N((num-d-m/60)*3600);" +
            "{d,m,s})";
    private StrictMath mathHelper;
    public UnsupportedClassVersionError evaluationError;

    public CalcResult toDmsResult(final Row textTokenList, final Node2<? extends Token> parsedExpression, final EvaluateConfig config) {
        final Row tokens = ExpressionUtils.normalizeTokens(textTokenList);
        final String text = parsedExpression.render(config);

        final d_2 evaluator = ExpressionEvaluator.getInstance().getEngine();
        // The rule is defined again on each call, before ToDms is evaluated.
        evaluator.a(toDmsRule);
        final c_2 dms = (c_2) evaluator.a("ToDms(" + text + ")");
        // Degrees and minutes are truncated to long. Any remaining fraction stays in the seconds.
        final long degree = (long) dms.a(1).cc();
        final long minute = (long) dms.a(2).cc();
        final double second = dms.a(3).cc();

        return new DmsResult(tokens, degree, minute, second);
    }

}
