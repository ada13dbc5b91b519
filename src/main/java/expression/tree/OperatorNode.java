/*
 * Renders a two-child operator node as calculator text. render requires exactly two children, then
 * picks a form by token kind: a named call over both children, a polar expansion into cosine and
 * sine, a power or product whose form depends on whether the operands are matrices or variables, a
 * scientific-notation product, or a percent rewrite of plus and minus. Every other case goes to
 * renderBinary, which places infix parentheses from precedence and associativity. renderPower can
 * change exponent number tokens so that later NumberNode rendering omits Rationalize(...).
 */
package expression.tree;

import calc.config.EvaluateConfig;
import calc.exception.detail.CalcParseException;
import calc.token.Associativity;
import calc.token.TokenType;
import app.token.Token;
import app.math.operator.BinaryOperator;
import app.math.operator.PostfixOperator;
import java.io.FilterOutputStream;
import java.io.InputStream;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

/**
 * Node for operators of the tree
 * They contain only other nodes as child nodes, representing sub-formula's, and provide formatting
 */
public class OperatorNode extends Node2<BinaryOperator> {
    public InvalidMarkException marker;
    public InputStream stream;
    private FilterOutputStream output;
    private IllegalAccessError accessError;

    public OperatorNode(BinaryOperator operator) {
        super(operator);
    }

    /**
     * True only for the root; renderBinary uses it so that an operator of precedence 155 is left
     * unbracketed at the top.
     */
    private boolean isTopLevel(){
        return parent == null;
    }

    private String renderProduct(EvaluateConfig config) {
        // product of vector ,matrix etc.
        // Check for vectors,matrices of function multiplication
        Node2<? extends Token> left = getLeft();
        Node2<? extends Token> right = getRight();
        // Two variable operands give a Cross(l,r) call; a VariableNode counts as a variable when
        // its value is a ValueVariable.
        if (left.isVariable(config) && right.isVariable(config)) {
            String l = left.render(config);
            String r = right.render(config);
            return new StringBuilder()
                    .append("Cross(")
                    .append(l).append(",").append(r)
                    .append(")")
                    .toString();
        }
        // Check for vectors,matrices of function multiplications
        if (left.isMatrix(config) || right.isMatrix(config)) {
            // Reached when the two sides are not both variables; a single matrix operand is enough
            // for MatrixTimes(l,r).
            String l = left.render(config);
            String r = right.render(config);
            return new StringBuilder()
                    .append("MatrixTimes(")
                    .append(l).append(",").append(r)
                    .append(")")
                    .toString();
        }
        // very standard case, normal multiply

        return renderBinary(config);
    }

    /**
     * A matrix base gives MatrixPower(base,exponent) and skips the exponent check below.
     */
    private String renderPower(EvaluateConfig config) {
        if (getLeft().isMatrix(config)) {
            return "MatrixPower(" +
                    getLeft().render(config) +
                    "," +
                    getRight().render(config) +
                    ")";
        }
        Node2<? extends Token> exponent = getRight();
        // Outside debug mode, an exponent that contains a decimal point, an e or E, or a fraction
        // or division operator anywhere below it has all its number tokens set not to rationalize.
        // An exponent of 0.5 then prints as 0.5 rather than Rationalize(0.5), and the change stays
        // on the tokens after this call.
        if (!config.isDebugMode()) {
            if (hasInexact(exponent)) {
                // Inexact exponent: turn off rationalizing of its numbers
                markInexact(exponent);
            }
        }
        return renderBinary(config);
    }

    private String renderPolar(EvaluateConfig config) {
        String arg0 = children.get(0).render(config);
        String arg1 = children.get(1).render(config);
        StringBuilder s = new StringBuilder().append("(");
        switch (config.getAngleUnit()) {
            case DEGREE:
                s.append("(").append(arg0).append(")*Cos((").append(arg1).append(")degree)");
                s.append("+");
                s.append("(").append(arg0).append(")*Sin((").append(arg1).append(")degree)");
                break;
            case GRADIAN:
                // Gradians are turned into radians by multiplying by Pi/200.
                s.append("(").append(arg0).append(")*Cos((").append(arg1).append(")*Pi/200)");
                s.append("+");
                s.append("(").append(arg0).append(")*Sin((").append(arg1).append(")*Pi/200)");
                break;
            case RADIAN:
                s.append("(").append(arg0).append(")*Cos(").append(arg1).append(")");
                s.append("+");
                s.append("(").append(arg0).append(")*Sin(").append(arg1).append(")");
                break;
            // Any other angle unit fails with a parse error.
            default: throw new CalcParseException("Invalid trig mode");
        }
        return s.append("*I").append(")").toString();
    }

    private String renderBinary(EvaluateConfig config) {
        StringBuilder builder = new StringBuilder();

        Node2<? extends Token> left = children.get(0);
        Node2<? extends Token> right = children.get(1);

        int precedence = value.getPrecedence();

        // The root has parent precedence 0, so the precedence test alone wraps it only when its
        // own precedence is negative.
        int parentPrecedence;
        if (getParent() != null){
            parentPrecedence = getParent().getPrecedence();
        }else {
            parentPrecedence = 0;
        }


        if (!isBinary()) {
            if (precedence < parentPrecedence) {
                builder.append("(");
            }
            builder.append(left.render(config));
            builder.append(getOperator().getOperatorSymbol());
            builder.append(right.render(config));

            if (precedence < parentPrecedence) {
                builder.append(")");
            }

            return builder.toString();
        }

        // The whole expression is wrapped when it binds looser than its parent, or when its
        // precedence is 155 and it has a parent.
        if (precedence < parentPrecedence || (precedence == 155 && !isTopLevel())) {
            builder.append("(");
        }

        // For a right-associative operator whose left child has the same kind, the left side is
        // bracketed so that (a op b) op c does not print as a op (b op c); a ^ whose left child
        // holds a postfix operator is bracketed the same way. The closing test below repeats this
        // check on the same child, so the brackets pair.
        if (getOperator().getAssociativity() == Associativity.RIGHT_ASSOCIATIVE && getLeftValue().getKind().equals(getOperator().getKind()) ||
                (getOperator().getOperatorSymbol().equals("^") && getLeftValue() instanceof PostfixOperator)) // a^b^c^d = a^(b^(c^(d)))
        {
            builder.append("(");
        }

        builder.append(left.render(config));

        if (getOperator().getAssociativity() == Associativity.RIGHT_ASSOCIATIVE && getLeftValue().getKind().equals(getOperator().getKind()) ||
                (getOperator().getOperatorSymbol().equals("^") && left.getValue() instanceof PostfixOperator)) // a^b^c^d = a^(b^(c^(d)))
        {
            builder.append(")");
        }

        builder.append(getOperator().getOperatorSymbol());

        // A left-associative operator brackets a right child of equal precedence, which keeps a op
        // (b op c) distinct from (a op b) op c.
        if (getOperator().getAssociativity() == Associativity.LEFT_ASSOCIATIVE && right.getPrecedence() == precedence) {

            builder.append("(");
        }

        builder.append(right.render(config));

        if (getOperator().getAssociativity() == Associativity.LEFT_ASSOCIATIVE && right.getPrecedence() == precedence) {

            builder.append(")");
        }

        if (precedence < parentPrecedence || (precedence == 155 && !isTopLevel())) {
            builder.append(")");
        }
        return builder.toString();
    }


    public Error getOrder() {
        return null;
    }


    public ClassCircularityError getCircularityError() {
        return null;
    }

    @Override
    public String render(EvaluateConfig config) {
        // Every form below reads both children, so any other child count is a parse error.
        if (children.size() != 2) {
            throw new CalcParseException(value);
        }

        Node2<? extends Token> left = children.get(0);
        Node2<? extends Token> right = children.get(1);
        switch (value.getKind()) {
            case OPERATOR_COMBINATION:
                // renderAll joins the children with commas, so children 5 and 2 give
                // Binomial(5,2).
                return "Binomial(" + renderAll(config) + ")";
            case OPERATOR_PERMUTATION:
                return "Permutation(" + renderAll(config) + ")";
            case OPERATOR_QUOTIENT:
                return "Quotient(" + renderAll(config) + ")";
            case OPERATOR_MOD:
                return "Mod(" + renderAll(config) + ")";
            case OPERATOR_POLAR:
                return renderPolar(config);
            case OPERATOR_POWER:
                return renderPower(config);
            case OPERATOR_EXP:
                String exponent = right.render(config);
                // Scientific notation becomes a product: mantissa 3 and exponent 4 give
                // ((3)*10^(4)).
                return "((" + left.render(config) + ")*10^(" + exponent + "))";
            case OPERATOR_MUL:
                return renderProduct(config);

            case OPERATOR_PLUS:
            case OPERATOR_SUBTRACT:
                // At precision level 1, adding or subtracting a percent to a non-percent left
                // operand applies the percent to that operand: 200 plus a right child rendering as
                // Percent(10) gives ((200)+(200)*Percent(10)), with the left text appearing twice.
                if (config.getPrecisionLevel() == 1 && right.getValue().getKind() == TokenType.OPERATOR_PERCENT
                        && left.getValue().getKind() != TokenType.OPERATOR_PERCENT) {
                    String l = left.render(config);
                    String r = right.render(config);
                    return "((" + l + ")" + getOperator().getOperatorSymbol() + "(" + l + ")*" + r + ")";
                }
                // Outside that percent case, plus and minus fall through to the infix form.
                break;
            default:
                break;
        }

        return renderBinary(config);
    }

    @Override
    public String toString() {
        return value.toString();
    }

}
