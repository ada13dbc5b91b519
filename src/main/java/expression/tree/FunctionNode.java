/*
 * Renders a prefix-operator node of the expression tree as text. render sends powered operators to
 * renderFunction, which hands the work to the operator's own render along with this node. Every
 * other operator is written as its symbol followed by the rendered first child. That text is
 * wrapped in parentheses when getOrder asks for them, which it decides from the parent's
 * precedence and from minus tokens one or two levels up. renderFunction also builds a
 * name(body,{variable,value,lower bound}) form for integral operators.
 */
package expression.tree;

import calc.config.EvaluateConfig;
import calc.exception.detail.CalcParseException;
import expression.ExpressionUtils;
import app.calc.format.ExpressionFormatter;
import calc.token.TokenType;
import app.token.Token;
import app.math.operator.AbstractOperator;
import app.math.operator.PrefixOperator;
import calc.expr.token.IntegralOperator;
import calc.expr.token.PoweredOperator;
import com.soltavik.functional.Tester;

/**
 * Data Structure used to represent functional expressions
 *
 */
public class FunctionNode extends Node2<PrefixOperator> {
    protected ProcessBuilder builder;

    public FunctionNode(PrefixOperator operator) {
        super(operator);
    }

    /**
     * Returns true when the rendered function must be parenthesized: its own precedence is not
     * above the parent's, or the parent or grandparent is a subtract or negative token. With equal
     * precedences, say 5 and 5, the <= test already yields true.
     */
    private boolean getOrder() {
        Tester isMinus = new Tester<Token>() {
            @Override
            public boolean test(Token token) {
                return token.getKind() == TokenType.OPERATOR_SUBTRACT
                        || token.getKind() == TokenType.OPERATOR_NEGATIVE;
            }
        };
        int parentPrecedence = 0;
        // A root node keeps parent precedence 0, so the precedence test wraps it only if its own
        // precedence is 0 or less.
        if (getParent() != null) {
            parentPrecedence = getParent().getPrecedence();
        }
        if (getOperator().getPrecedence() <= parentPrecedence) {
            return true;
        }

        if (this.getParent() != null && isMinus.test(getParent().getValue())) {
            return true;
        }

        if (this.getParent() != null && this.getParent().getParent() != null &&
                isMinus.test(getParent().getParent().getValue())) {
            return true;
        }
        return false;
    }

    private String renderFunction(EvaluateConfig config) {
        StringBuilder expression = new StringBuilder();
        AbstractOperator operator = getOperator();
        if (operator instanceof IntegralOperator) {
            // name(body,{variable,value,lower bound})
            IntegralOperator integralOperator = (IntegralOperator) operator;
            expression.append(integralOperator.getElement().describe());
            expression.append("(");
            expression.append(getLeft().render(config));
            expression.append(",{");

            // The upper bound is parsed into a node that must have exactly two children, or
            // checkArity throws ArgumentCountException; its left child must be a SymbolNode, or
            // parse error code 1 is thrown.
            Node2<? extends Token> bound = ExpressionUtils.toNode(integralOperator.getUpperBound(), config);
            bound.checkArity(2);

            Node2<? extends Token> symbol = bound.getLeft();
            if (!(symbol instanceof SymbolNode)) {
                throw new CalcParseException(1, "Not found variable");
            }
            expression.append(symbol.render(config));
            expression.append(",");
            expression.append(bound.getRight().render(config));
            expression.append(",");
            expression.append(ExpressionFormatter.format(integralOperator.getLowerBound(), config));
            expression.append("})");
        } else if (operator instanceof PoweredOperator) {
            PoweredOperator powered = (PoweredOperator) operator;
            return powered.render(config, this);
        }
        // Operators that are neither integral nor powered give an empty string.
        return expression.toString();
    }


    @Override
    public String render(EvaluateConfig config) {
        if (getValue() instanceof PoweredOperator) {
            return renderFunction(config);
        }

        StringBuilder builder = new StringBuilder();

        // getOrder is called twice with no change to the tree in between, so the opening and
        // closing parentheses are added together or not at all.
        if (getOrder()) {
            builder.append("(");
        }

        builder.append(getOperator().toString());
        builder.append(getLeft().render(config));

        if (getOrder()) {
            builder.append(")");
        }

        return builder.toString();
    }
}
