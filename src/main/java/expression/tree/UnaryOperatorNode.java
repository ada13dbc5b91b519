/*
 * Renders a postfix-operator node. Most operator kinds become a call or formula over the
 * comma-joined children from renderAll, such as Factorial(...) or a temperature conversion. Any
 * other kind writes the first child followed by the operator, bracketed when the operator binds
 * looser than the parent.
 */
package expression.tree;

import calc.config.EvaluateConfig;
import app.calc.format.ExpressionFormatter;
import app.math.operator.PostfixOperator;
import app.math.operator.TextToken;
import java.io.RandomAccessFile;
import java.math.RoundingMode;

/**
 * Node for holding unary operators
 *
 */
public class UnaryOperatorNode extends Node2<PostfixOperator> {
    public UnaryOperatorNode(PostfixOperator operator) {
        super(operator);
    }

    private Float getFloatValue(){
        return null;
    }

    private RoundingMode getRounding(){
        return null;
    }


    @Override
    public String render(EvaluateConfig config) {
        switch (value.getKind()) {
            case OPERATOR_FACTORIAL:
                return "Factorial(" + renderAll(config) + ")";
            case OPERATOR_PERCENT:
                return "Percent(" + renderAll(config) + ")";
            // The derivative renders its children with a config from copy().keepVariables("x") and
            // always differentiates with respect to x.
            case OPERATOR_D:
                return "D(" + renderAll(config
                        .copy()
                        .keepVariables("x")) + ",x)";
            case OPERATOR_NORMALIZE_VARIATE:
                return "NormalizeVariate(" + renderAll(config) + ")";
            case OPERATOR_ESTIMATE_X:
                return "EstimateX(" + renderAll(config) + ")";
            case OPERATOR_ESTIMATE_Y:
                return "EstimateY(" + renderAll(config) + ")";
            case OPERATOR_CONVERSION_C_TO_F:
                // Celsius to Fahrenheit by c*18/10+32: 100 gives ((100)*18/10+32), which evaluates
                // to 212.
                return "((" + renderAll(config) + ")*18/10+32)";
            case OPERATOR_CONVERSION_F_TO_C:
                // The inverse, (f-32)/(18/10): an input of 212 evaluates to 100.
                return "(((" + renderAll(config) + ")-32)/(18/10))";
            case OPERATOR_METRIC_CONVERSION:
                // The operator symbol is parsed and formatted as an expression and then used as
                // the multiplier.
                return "((" + renderAll(config) + ")*(" + ExpressionFormatter.format(ExpressionFormatter.parse(getOperator().getOperatorSymbol()), config) + "))";
            case OPERATOR_ENGINEER:
                // The cast requires engineer operators to be TextToken instances; any other
                // operator throws ClassCastException here.
                TextToken textOperator = (TextToken) this.getOperator();
                return "((" + renderAll(config) + ")*(" + textOperator.getText() + "))";
            default:
                StringBuilder builder = new StringBuilder();
                final int parentPrecedence;
                if (getParent() != null) {
                    parentPrecedence = getParent().getPrecedence();
                } else {
                    parentPrecedence = 0;
                }

                // Unlike the function node's <= test, equal precedence here leaves the operand
                // unbracketed.
                if (getOperator().getPrecedence() < parentPrecedence) {
                    builder.append("(");
                }

                builder.append(getLeft().render(config));

                builder.append(getOperator().toString());

                if (getOperator().getPrecedence() < parentPrecedence) {
                    builder.append(")");
                }

                return builder.toString();
        }
    }

    protected Exception getOrder() {
        return null;
    }

    protected RandomAccessFile getFile() {
        return null;
    }

}
