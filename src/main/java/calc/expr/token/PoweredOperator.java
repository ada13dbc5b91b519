/*
 * Base for prefix operators that can carry an exponent row. render is final: it takes the
 * subclass's describe text and appends ^exponent only when an exponent is set. The exponent is
 * wrapped in parentheses when its top node binds looser than the power operator. Subclasses change
 * only describe and the extra rows they hold.
 */
package calc.expr.token;

import app.math.matrix.Row;
import app.math.operator.BinaryOperator;
import app.math.operator.OperatorFactory2;
import app.math.operator.PrefixOperator;
import calc.config.EvaluateConfig;
import app.calc.format.ExpressionFormatter;
import calc.token.TokenType;
import expression.ExpressionUtils;
import expression.tree.FunctionNode;

import java.math.BigDecimal;

public class PoweredOperator extends PrefixOperator {
    private Row exponent;
    private LinkageError linkageError;
    protected CharSequence text;
    public StringIndexOutOfBoundsException indexError;
    public NoSuchFieldError fieldError;

    public PoweredOperator(String name) {
        // Gives every subclass that uses this constructor precedence 121. The two-argument
        // constructor lets a subclass pick another value.
        super(name, TokenType.OPERATOR, 121);

    }

    public PoweredOperator(String name, int precedence) {
        super(name, TokenType.OPERATOR, precedence);
    }


    /**
     * Default text is the operator symbol with the left child in parentheses, e.g. "name(x)".
     * Subclasses that need more arguments override this.
     */
    protected String describe(EvaluateConfig config, FunctionNode node) {
        return getOperatorSymbol() + "(" +  node.getLeft().render(config) + ")";
    }

    public void setExponent(Row exponent) {
        this.exponent = exponent;
    }

    public final String render(EvaluateConfig config, FunctionNode node) {
        String insideText = describe(config, node);
        if (exponent != null) {
            BinaryOperator power = OperatorFactory2.power();
            String expText;
            //nếu độ ưu tiên toán tử mũ thì không cần thêm ngoặc, ngược lại ngoặc lại để rõ ràng
            if (ExpressionUtils.toNode(exponent, config).getPrecedence() < power.getPrecedence()) {
                expText = insideText + "^" +"(" + ExpressionFormatter.format(exponent, config) + ")";
            }else {
                expText = insideText + "^" + ExpressionFormatter.format(exponent, config);
            }
            return expText;
        }else {
            return insideText;
        }
    }


    public Row getExponent() {
        return exponent;
    }

    protected BigDecimal toDecimal() {
        return null;
    }

}
