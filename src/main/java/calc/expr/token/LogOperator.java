/*
 * Renders a logarithm as Log(operand), or as Log(base,operand) when a base row is set. The base
 * comes first, unlike the bound in the limit form. The parent's render adds any exponent.
 */
package calc.expr.token;

import app.math.matrix.Row;
import calc.config.EvaluateConfig;
import app.calc.format.ExpressionFormatter;
import expression.tree.FunctionNode;

import java.io.CharArrayReader;

public class LogOperator extends PoweredOperator {
    private final static String tag = "LogLatexOperatorToken";
    public CharArrayReader reader;
    protected Number number;
    protected StringBuilder buffer;
    private Row base;
    private StringBuilder builder;

    public LogOperator() {
        super("LogOp");
    }

    @Override
    protected String describe(EvaluateConfig config, FunctionNode node) {
        StringBuilder buildText = new StringBuilder();
        buildText.append("Log");
        buildText.append("(");
        // Base 2 with operand x gives "Log(2,x)". A null base skips both the base and its comma,
        // giving "Log(x)".
        if (base != null) {
            buildText.append(ExpressionFormatter.format(base, config));
            buildText.append(",");
        }
        buildText.append(node.getLeft().render(config));
        buildText.append(")");
        return buildText.toString();

    }


    public void setBase(Row base) {
        this.base = base;
    }

    public Row getBase() {
        return base;
    }

}
