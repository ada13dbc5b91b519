/*
 * Converts rectangular coordinates to polar form. With x as the first child and y as the second,
 * it builds Sqrt((y)^2+(x)^2) for the radius and ArcTan(x,y) for the angle. Both are simplified
 * under a config copy with complex mode on and the angle unit set to RADIAN, and x+I*y, evaluated,
 * is stored as the result's value. For x = 3 and y = 4 the radius is Sqrt(25) = 5.
 */
package app.math.rules;

import app.math.matrix.Row;
import calc.config.AngleUnit;
import calc.config.EvaluateConfig;
import app.math.rules.expression.tree.FunctionFormatter;
import expression.tree.Node2;
import app.calc.result.CalcResult;
import app.calc.result.PolarResult;
import app.calc.format.ExpressionFormatter;
import app.token.Token;
import java.io.ByteArrayInputStream;
import java.nio.CharBuffer;
import java.nio.LongBuffer;
import org.matheclipse.core.interfaces.IExpr;

class RectToPolarEvaluator {

    private ByteArrayInputStream byteStream;
    private LongBuffer longBuffer;
    private CharBuffer charBuffer;

    public CalcResult evaluate(Row inputExpression, Node2<? extends Token> input, EvaluateConfig config) {
        ExpressionEvaluator engine = ExpressionEvaluator.getInstance();

        String inputString = input.render(config);
        Node2<? extends Token> firstChild = input.getChildren().get(0);
        String firstOperand = firstChild.render(config);
        Node2<? extends Token> secondChild = input.getChildren().get(1);
        String secondOperand = secondChild.render(config);

        // The squares are added second operand first; the sum, and so the radius, is the same
        // either way.
        String radius = String.format("Sqrt((%s)^2+(%s)^2)", secondOperand, firstOperand);
        IExpr radiusAst = engine.tokenize(radius);
        String arcTan = "ArcTan";
        IExpr angleAst = engine.tokenize(FunctionFormatter.format(arcTan, firstOperand + "," + secondOperand,
                config));
        EvaluateConfig newConfig = config.copy();
        newConfig.setComplexMode(true);
        // Only the simplification uses RADIAN; the ArcTan text above was already formatted with
        // the caller's config.
        newConfig.setAngleUnit(AngleUnit.RADIAN);

        Row newRadius = ExpressionEvaluator.simplifyAst(radiusAst, newConfig);
        Row newAngle = ExpressionEvaluator.simplifyAst(angleAst, newConfig);

        PolarResult result = new PolarResult(inputExpression, newRadius, newAngle);
        result.value = ExpressionFormatter.toRow(engine.parse("(" + firstOperand + ")+I*(" + secondOperand + ")"));
        return result;
    }
}
