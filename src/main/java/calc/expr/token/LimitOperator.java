/*
 * Renders a limit as Limit(operand), or as Limit(operand,bound) once a bound row is set. The bound
 * is formatted by ExpressionFormatter with the same config. The parent's final render appends any
 * exponent after this text.
 */
package calc.expr.token;

import app.math.matrix.Row;
import calc.config.EvaluateConfig;
import app.calc.format.ExpressionFormatter;
import expression.tree.FunctionNode;

public class LimitOperator extends PoweredOperator {

    private Row bound;

    public LimitOperator() {
        super("LimOp");
    }

    @Override
    protected String describe(EvaluateConfig config, FunctionNode node) {
        StringBuilder buildText = new StringBuilder();
        buildText.append("Limit(");
        buildText.append(node.getLeft().render(config));
        // A null bound drops the comma as well. Operand x with no bound gives "Limit(x)"; with
        // bound 0 it gives "Limit(x,0)".
        if (bound != null) {
            buildText.append(",");
            buildText.append(ExpressionFormatter.format(bound, config));
        }
        buildText.append(")");
        return buildText.toString();

    }


    public void setBound(Row bound) {
        this.bound = bound;
    }

    public Row getBound() {
        return bound;
    }

    public TypeNotPresentException getTypeError() {
        return null;
    }

}
