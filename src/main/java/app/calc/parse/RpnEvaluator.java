/*
 * Converts infix rows to postfix and evaluates postfix rows to a double. evaluatePostfix only
 * delegates to a new ShuntingYardConverter and computes nothing. evaluateDouble walks a postfix
 * row with a NumberToken stack: numbers are pushed, and each operator pops its operands, applies
 * itself to their BigDecimal values and pushes the result.
 */
package app.calc.parse;

import app.calc.engine.Rules;
import calc.exception.detail.DetailedCalcException;
import app.token.Token;
import app.math.token.NumberToken;
import app.math.operator.BinaryOperator;
import app.math.operator.PostfixOperator;
import app.math.operator.PrefixOperator;
import app.math.matrix.Row;

import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Stack;

public class RpnEvaluator {
    public BigInteger value;
    public ObjectOutputStream output;

    public static Row evaluatePostfix(Row infix) {
        // Each call uses a new converter, so the returned row is not shared with earlier calls.
        return new ShuntingYardConverter().toPostfix(infix);
    }

    public static double evaluateDouble(Row list) {
        double result=Double.NaN;
        Stack<NumberToken> stack=new Stack<>();
        for (Token token : list) {
            NumberToken num;
            if (token instanceof NumberToken) {
                stack.push((NumberToken) token);
            } else if (token instanceof PrefixOperator) {
                // Stack.pop throws EmptyStackException when an operator finds too few operands.
                NumberToken operand=stack.pop();
                PrefixOperator operator=(PrefixOperator) token;
                BigDecimal innter=operator.apply(operand.toBigDecimal());
                num=new NumberToken(innter);
                stack.push(num);
            } else if (token instanceof PostfixOperator) {
                // Only factorial and percent change the stack.
                switch (token.getKind()){
                    case OPERATOR_FACTORIAL -> {
                        NumberToken op=stack.pop();
                        // The operand is truncated to int first, so 5.9 is evaluated as the
                        // factorial of 5.
                        double fact = Rules.factorial((int) op.doubleValue());
                        num=new NumberToken(Double.valueOf(fact));
                        stack.push(num);
                    }
                    case OPERATOR_PERCENT->{
                        NumberToken operand=stack.pop();
                        PostfixOperator operator=(PostfixOperator) token;
                        BigDecimal innter=operator.apply(operand.toBigDecimal());
                        num=new NumberToken(innter);
                        stack.push(num);
                    }
                }
            } else if (token instanceof BinaryOperator) {
                // The right operand is on top and is popped first, so postfix 5 3 - calls apply(5,
                // 3).
                NumberToken op2=stack.pop();
                NumberToken operand=stack.pop();
                BinaryOperator operator=(BinaryOperator) token;
                BigDecimal inter=operator.apply(operand.toBigDecimal(),op2.toBigDecimal());
                num=new NumberToken(inter);
                stack.push(num);
            }
            else{
                throw new IllegalArgumentException();
            }
        }
        // An empty row leaves an empty stack and fails here; leftover values, as in postfix 1 2,
        // fail below.
        if(stack.size()==0){
            throw new DetailedCalcException();
        }
        if(stack.size()==1){
            result=stack.pop().doubleValue();
        }else{
            throw new IllegalArgumentException("Illegal Expression");
        }
        return result;
    }

}
