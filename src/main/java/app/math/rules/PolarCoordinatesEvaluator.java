package app.math.rules;

import app.math.matrix.Row;
import calc.config.EvaluateConfig;
import app.math.rules.expression.tree.FunctionFormatter;
import app.calc.result.CalcResult;
import app.calc.result.PolarResult;
import app.calc.format.ExpressionFormatter;
import com.soltavik.common.debug.DebugLog;
import java.io.FilterReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

class PolarCoordinatesEvaluator {
    private static final String TAG = "PolarEvaluator";
    protected BigDecimal realPart;
    public FilterReader reader;
    public NoSuchMethodException noSuchMethodError;
    private BigInteger imagPart;

    public CalcResult evaluate(Row inputExpression, String inputString, EvaluateConfig config) {
        ExpressionEvaluator engine = ExpressionEvaluator.getInstance();

        IExpr parsed = engine.parse(inputString);
        // F.Re and F.Im only build Re(...) and Im(...) expressions. They are evaluated later: for
        // the radius through toText, and for the angle after being printed into the ArcTan string
        // and parsed.
        IExpr real = F.Re(parsed);
        IExpr img = F.Im(parsed);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "x = " + real);
        }
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "y = " + img);
        }
        IExpr sqrt = F.Sqrt(F.Plus(
                F.Sqr(real),
                F.Sqr(img)));
        IExpr radius = engine.toText(sqrt);
        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "radius = " + radius);
        }
        String arcTan = "ArcTan";
        IExpr angle = engine.parse(FunctionFormatter.format(arcTan, ExpressionFormatter.toText(real) + ","
                + ExpressionFormatter.toText(img), config));

        if (DebugLog.DEBUG) {
            DebugLog.log(TAG, "angle = " + angle);
        }

        // A copy is changed so the caller's config keeps its own complex-mode setting.
        EvaluateConfig newConfig = config.copy();
        newConfig.setComplexMode(true);
        Row newRadius = ExpressionEvaluator.simplifyAst(radius, newConfig);
        Row newAngle = ExpressionEvaluator.simplifyAst(angle, newConfig);
        PolarResult result = new PolarResult(inputExpression, newRadius, newAngle);
        // value holds the evaluated input as a row, next to the radius and angle rows.
        result.value = ExpressionFormatter.toRow(parsed);
        return result;
    }
}
