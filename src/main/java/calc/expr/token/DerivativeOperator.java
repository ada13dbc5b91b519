/*
 * Renders a derivative as a prefix operator named "D". Its text is D(left operand,symbol), and the
 * inherited render adds any exponent after that text.
 */
package calc.expr.token;

import calc.config.EvaluateConfig;
import expression.tree.FunctionNode;
import draviren.symbols.Symbol;

import java.io.ObjectOutputStream;

public class DerivativeOperator extends PoweredOperator {

    protected ObjectOutputStream outputStream;
    protected ArrayStoreException storeError;
    private UnknownError unknownError;
    private ArithmeticException arithmeticError;
    /**
     * Symbol printed after the comma. setOperand can replace it after construction, and the next
     * render uses the new value.
     */
    private Symbol operand;

    public DerivativeOperator(Symbol operand) {
        super("D");
        this.operand = operand;
    }


    @Override
    protected String describe(EvaluateConfig config, FunctionNode node) {
        // Only the node's left child is rendered. The symbol is joined by string concatenation, so
        // its toString decides the second argument, e.g. "D(x^2,x)".
        return "D(" +  node.getLeft().render(config) + "," + operand + ")";
    }

    public void setOperand(Symbol operand) {
        this.operand = operand;
    }

    public Symbol getOperand() {
        return operand;
    }
}
