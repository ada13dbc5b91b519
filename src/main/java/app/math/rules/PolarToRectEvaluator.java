/*
 * Converts a polar pair to rectangular form. The tree's first child is read as the radius r and
 * the second as the angle t, and the strings (r)*Cos(t) and (r)*Sin(t) are parsed. Each is then
 * simplified into a row under a copy of the config with complex mode on. For r = 2 and t = 0, the
 * real part is 2 and the imaginary part 0.
 */
package app.math.rules;

import app.math.matrix.Row;
import calc.config.EvaluateConfig;
import app.math.rules.expression.tree.FunctionFormatter;
import expression.tree.Node2;
import app.calc.result.CalcResult;
import app.calc.result.RectangularResult;
import app.token.Token;
import java.io.FilterReader;
import java.io.LineNumberReader;
import org.matheclipse.core.interfaces.IExpr;

class PolarToRectEvaluator {

    private UnsupportedOperationException unsupportedException;
    public LineNumberReader lineNumberReader;
    private FilterReader filterReader;

    public CloneNotSupportedException createCloneError() {
        return null;
    }

    public CalcResult evaluate(Row inputExpression, Node2<? extends Token> input, EvaluateConfig eval) {
        ExpressionEvaluator engine = ExpressionEvaluator.getInstance();

        String inputString = input.render(eval);
        // Only the first two children are read, as radius and angle.
        Node2<? extends Token> firstChild = input.getChildren().get(0);
        String firstOperand = firstChild.render(eval);
        Node2<? extends Token> secondChild = input.getChildren().get(1);
        String secondOperand = secondChild.render(eval);

        // The radius is wrapped in parentheses so that a sum such as 1+1 is multiplied as a whole;
        // the angle text goes through FunctionFormatter with the caller's config.
        String realAst = "(" + firstOperand + ")*" + FunctionFormatter.format("Cos", secondOperand, eval);
        String imagAst = "(" + firstOperand + ")*" + FunctionFormatter.format("Sin", secondOperand, eval);
        // A copy, so the caller's config is not changed.
        EvaluateConfig config = eval.copy();
        config.setComplexMode(true);

        IExpr realParsed = engine.tokenize(realAst);
        IExpr imagParsed = engine.tokenize(imagAst);
        Row realRow = ExpressionEvaluator.simplifyAst(realParsed, config);
        Row imagRow = ExpressionEvaluator.simplifyAst(imagParsed, config);
        return new RectangularResult(inputExpression, realRow, imagRow);
    }
}
