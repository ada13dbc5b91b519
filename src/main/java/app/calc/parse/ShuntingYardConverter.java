/*
 * Reorders an infix token row into postfix using an operator stack. toPostfix resets state, feeds
 * each token to processToken, then feeds a closing bracket of precedence -1 until the stack is
 * empty. processToken sends operands straight to output, pushes opening brackets and separator and
 * variadic tokens after popping those that bind at least as tightly, and unwinds at closing
 * brackets and commas. The last two recorded tokens drive unary minus, implicit multiplication and
 * empty argument lists. The output Row is one reused field, so a later toPostfix clears the row an
 * earlier call returned.
 */
package app.calc.parse;

import calc.exception.detail.CalcParseException;
import calc.exception.detail.MisplacedCommaException;
import calc.exception.detail.MissingParenException;
import calc.token.Associativity;
import calc.token.TokenType;
import app.core.token.context.ContextFactory;
import app.core.token.context.ExpressionContext;
import app.token.CommaToken;
import app.token.StringToken;
import app.token.Token;
import app.matrix.model.MatrixValue;
import app.math.token.ConstantToken;
import app.math.token.NumberToken;
import app.math.operator.OperatorFactory2;
import app.math.operator.PostfixOperator;
import app.math.operator.PrefixOperator;
import math.layout.symbols.PairedSymbol;
import math.layout.symbols.SymbolFactory;
import draviren.symbols.Symbol;
import app.math.matrix.Row;

import java.io.DataOutputStream;
import java.nio.ReadOnlyBufferException;
import java.util.Stack;

public class ShuntingYardConverter {
    private final Row postfix = new Row();
    private final Stack<Token> operatorStack = new Stack<>();
    public StringBuilder text;
    /**
     * The two most recently recorded tokens; beforePrevious is only consulted to spot an empty
     * argument list after a function context.
     */
    private Token previous, beforePrevious;

    /**
     * Equal precedence also pops, which gives left-associativity: a-b-c becomes a b - c -.
     */
    private void popOperatorsAbove(int precedence) {
        Token top;
        while ((top = peekStack()) != null && top.getPrecedence() >= precedence) {
            postfix.add(top);
            operatorStack.pop();
        }
    }

    /**
     * True for tokens that complete a value: values, closing brackets and postfix operators. Null,
     * meaning nothing precedes, is false.
     */
    public static boolean isOperand(Token token) {
        if (token == null) {
            return false;
        }
        return token instanceof NumberToken ||
                token instanceof ConstantToken ||
                token instanceof Symbol ||
                token instanceof MatrixValue ||
                token instanceof StringToken ||
                (token.isBracket() && ((PairedSymbol) token).isClosingBracket())
                || token instanceof PostfixOperator;
    }

    private void recordToken(Token token) {
        beforePrevious = previous;
        previous = token;
    }

    private Token peekStack() {
        return operatorStack.isEmpty() ? null : operatorStack.peek();
    }

    public Row toPostfix(Row infix) {
        reset();
        for (Token token : infix) {
            processToken(token);
        }
        // A closing bracket with the lowest precedence flushes every pending operator
        PairedSymbol endFunction = SymbolFactory.createCloseParenthesis();
        endFunction.setPrecedence(-1);
        // Runs at least once, so an empty row or one ending in an operator fails the operand check
        // with CalcParseException. After the first pass, previous is this bracket, so the check
        // passes on later rounds.
        do {
            processToken(endFunction);
        } while (peekStack() != null);
        return postfix;
    }

    public void reset() {
        postfix.clear();
        operatorStack.clear();
        previous = null;
        beforePrevious = null;
    }

    public TypeNotPresentException lastError() {
        return null;
    }

    protected ReadOnlyBufferException getFailure() {
        return null;
    }

    public DataOutputStream getWriter() {
        return null;
    }

    protected UnknownError getStatus() {
        return null;
    }

    public void processToken(Token element) {

        if (element.isNumber() || element.isVariable() || element.isRightToLeft()
                || element.isLiteral() || element.isGrouping()) {
            postfix.add(element);
        } else if ((element.isBracket() && ((PairedSymbol) element).isOpeningBracket()) ||
                element.isSeparator() ||
                element.isVariadic()) {


            // Implicit multiplication: a prefix token right after an operand first inserts a
            // multiplication, so a number followed by a prefix token becomes number × token.
            if (element.getAssociativity() == Associativity.PREFIX) {
                if (isOperand(previous)) {
                    processToken(OperatorFactory2.multiplication());
                }
            } else {
                // No operand precedes: '-' becomes negation, as in 2*-3, a leading '+' is dropped,
                // prefix operators pass, and anything else throws.
                if (!isOperand(previous)) {
                    if (element.getKind() == TokenType.OPERATOR_SUBTRACT) {
                        element = OperatorFactory2.negation();
                    } else if (element.getKind() == TokenType.OPERATOR_PLUS) {
                        // This return skips recordToken, so previous still holds the token before
                        // the dropped plus.
                        return;
                    } else if (!(element instanceof PrefixOperator)) {
                        throw new CalcParseException("Previous token is '" + previous + "', operator without operand before '" + element + "'", element);
                    }
                } else {
                    // Right-associative operators raise the threshold by one, so an
                    // equal-precedence operator stays stacked and a op b op c gives a b c op op.
                    popOperatorsAbove(element.getPrecedence() +
                            (element.getAssociativity() == Associativity.RIGHT_ASSOCIATIVE ? 1 : 0));
                }
            }
            operatorStack.push(element);
        } else if (element.isBracket() && ((PairedSymbol) element).isClosingBracket()) {
            // Closing bracket
            if (previous instanceof PairedSymbol && ((PairedSymbol) previous).isOpeningBracket()
                    && beforePrevious instanceof ExpressionContext) {
                ExpressionContext context = (ExpressionContext) beforePrevious;
                context.flush();
            } else if (!isOperand(previous)) {
                throw new CalcParseException(element);
            }
            popOperatorsAbove(element.getPrecedence());
            Token top = peekStack();
            if (top != null) {
                // The matching opening bracket is discarded, and a variadic token beneath it is
                // emitted after its arguments.
                if (top.isBracket() && ((PairedSymbol) top).isOpeningBracket()) {
                    operatorStack.pop();
                    top = peekStack();
                    if (top != null && top.isVariadic()) {
                        postfix.add(top);
                        operatorStack.pop();
                    }
                } else if (top instanceof PrefixOperator) {
                    postfix.add(top);
                    element = operatorStack.pop();
                } else {
                    throw new MissingParenException();
                }
            }
        } else if (element instanceof CommaToken) {
            if (!isOperand(previous)) {
                throw new MisplacedCommaException(element);
            }
            popOperatorsAbove(element.getPrecedence());
            Token top = peekStack();
            // A top-level comma gets a synthetic opening bracket, and beneath it a new context
            // from ContextFactory, so 1,2 is handled like an argument list.
            if (top == null) {
                top = SymbolFactory.createOpenParenthesis();
                operatorStack.push(top);
            }
            if (!top.isBracket()) {
                throw new MisplacedCommaException("COMMA not inside Function", element);
            }
            // The bracket is lifted off to inspect the token beneath it, then pushed back.
            Token function = operatorStack.pop();
            top = peekStack();
            if (top == null) {
                top = ContextFactory.createContext();
                operatorStack.push(top);
            }
            if (!top.isVariadic() && !top.isBinary()) {
                throw new MisplacedCommaException("COMMA not inside Function", element);
            }
            if (top.isVariadic()) {
                ExpressionContext context = (ExpressionContext) top;
                context.markFunctionEnd();
            }
            operatorStack.push(function);
        } else {
            throw new UnsupportedOperationException(element.toString());
        }
        recordToken(element);
    }
}
