package expression;

import app.calc.parse.ShuntingYardConverter;
import app.core.token.context.ExpressionContext;
import app.math.expression.ExpressionSplitter;
import app.math.matrix.Row;
import app.math.operator.BinaryOperator;
import app.math.operator.OperatorFactory2;
import app.math.operator.PostfixOperator;
import app.math.operator.PrefixOperator;
import app.math.token.NumberToken;
import app.matrix.model.MatrixValue;
import app.token.StringToken;
import app.token.Token;
import app.token.Tokens;
import calc.config.EvaluateConfig;
import calc.exception.detail.CalcParseException;
import calc.token.TokenType;
import draviren.symbols.Symbol;
import expression.tree.CompoundNode;
import expression.tree.FunctionNode;
import expression.tree.ListNode;
import expression.tree.Node2;
import expression.tree.NumberNode;
import expression.tree.OperatorNode;
import expression.tree.SymbolNode;
import expression.tree.UnaryOperatorNode;
import expression.tree.VariableNode;
import math.layout.symbols.SymbolFactory;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Turns a row of keypad tokens into an expression tree. The row is first tidied
 * ({@link #normalize}: digit keys joined into numbers), degree-minute-second entries are
 * written out as sums, operands written side by side get a multiplication between them, and the
 * shunting-yard pass of {@link ShuntingYardConverter} puts the row in postfix order, from which
 * the tree is built: numbers, symbols, matrices and text become leaves; binary, prefix and postfix
 * operators and function heads take their operands from the stack.
 */
public final class ExpressionUtils {

    private ExpressionUtils() {
    }

    /**
     * Builds the expression tree of row. The row itself is not changed.
     *
     * @throws CalcParseException when the row is not a well-formed expression, for example an
     *                            operator without operand or two values without operator
     */
    public static Node2<? extends Token> toNode(Row row, EvaluateConfig config) {
        Row prepared = insertProducts(expandDms(normalize(row)), config);
        Row postfix = new ShuntingYardConverter().toPostfix(prepared);
        Deque<Node2<? extends Token>> stack = new ArrayDeque<>();
        for (Token token : postfix) {
            stack.push(nodeFor(token, stack));
        }
        if (stack.size() != 1) {
            if (stack.isEmpty()) {
                throw new CalcParseException("Empty expression");
            }
            throw new CalcParseException("Missing operator", stack.peek().getValue());
        }
        return stack.pop();
    }

    /**
     * The precedence of the row's top operation, e.g. 110 for "1+2" and 290 for a single number,
     * which tells whether the row needs brackets next to an operator.
     */
    public static int depth(Row row) {
        return toNode(row, EvaluateConfig.create()).getPrecedence();
    }

    /**
     * Gives a new row in which every run of digit and decimal-point keys is one number token, and
     * a minus sign shown as text is the minus operator. Function heads are copied, since reading
     * a row counts their arguments on the token.
     *
     * @throws CalcParseException when a run of digit keys is not a number, such as "1.2.3"
     */
    public static Row normalize(Row row) {
        Row out = new Row(row.size());
        List<Token> digits = new ArrayList<>();
        for (Token token : row) {
            if (isDigitKey(token)) {
                digits.add(token);
                continue;
            }
            flushDigits(out, digits);
            if (token instanceof StringToken && isMinusText(token.getSymbol())) {
                out.add(OperatorFactory2.subtraction());
            } else if (token instanceof ExpressionContext) {
                out.add(token.copyToken());
            } else {
                out.add(token);
            }
        }
        flushDigits(out, digits);
        return out;
    }

    private static boolean isDigitKey(Token token) {
        TokenType kind = token.getKind();
        return !(token instanceof NumberToken)
                && (ExpressionSplitter.isDigitKey(kind) || kind == TokenType.DECIMAL_SEPARATOR);
    }

    private static boolean isMinusText(String text) {
        return "-".equals(text) || "\u2212".equals(text) || "\u2013".equals(text);
    }

    /**
     * Adds the number spelled by the collected digit keys to out, then forgets them. A leading
     * or trailing point is read as ".5" = 0.5 and "5." = 5.
     */
    private static void flushDigits(Row out, List<Token> digits) {
        if (digits.isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Token digit : digits) {
            text.append(digit.getKind() == TokenType.DECIMAL_SEPARATOR ? "." : digit.getSymbol());
        }
        String number = text.toString();
        if (number.startsWith(".")) {
            number = "0" + number;
        }
        if (number.endsWith(".")) {
            number = number.substring(0, number.length() - 1);
        }
        try {
            out.add(new NumberToken(number));
        } catch (NumberFormatException e) {
            throw new CalcParseException("Invalid number " + text, digits.toArray(new Token[0]));
        }
        digits.clear();
    }

    /**
     * Writes each degree-minute-second entry, such as 12°30'45", as the bracketed sum
     * (12+30÷60+45÷3600). A mark without a value before it is left for the parser to reject.
     */
    private static Row expandDms(Row row) {
        boolean hasMarks = false;
        for (Token token : row) {
            if (token instanceof Tokens.DegreeToken) {
                hasMarks = true;
                break;
            }
        }
        if (!hasMarks) {
            return row;
        }
        Row out = new Row(row.size() + 8);
        int i = 0;
        while (i < row.size()) {
            if (!isDmsPart(row, i)) {
                out.add(row.get(i));
                i++;
                continue;
            }
            out.add(SymbolFactory.createOpenParenthesis());
            boolean first = true;
            while (isDmsPart(row, i)) {
                if (!first) {
                    out.add(OperatorFactory2.addition());
                }
                out.add(row.get(i));
                String mark = row.get(i + 1).getSymbol();
                if ("'".equals(mark)) {
                    out.add(OperatorFactory2.division());
                    out.add(new NumberToken(60));
                } else if ("\"".equals(mark)) {
                    out.add(OperatorFactory2.division());
                    out.add(new NumberToken(3600));
                }
                first = false;
                i += 2;
            }
            out.add(SymbolFactory.createCloseParenthesis());
        }
        return out;
    }

    /**
     * True when a number at index is followed by a degree, minute or second mark.
     */
    private static boolean isDmsPart(Row row, int index) {
        return index + 1 < row.size()
                && row.get(index) instanceof NumberToken
                && row.get(index + 1) instanceof Tokens.DegreeToken;
    }

    /**
     * Puts a multiplication between an operand and a following number, symbol or matrix, as in
     * 2π or (1+2)3; the shunting-yard pass already does so before brackets and functions. With
     * implicit multiplication set (the lenient config), the product binds tighter than × and ÷,
     * so 1÷2π is 1÷(2π).
     */
    private static Row insertProducts(Row row, EvaluateConfig config) {
        Row out = new Row(row.size() + 4);
        Token previous = null;
        for (Token token : row) {
            if (ShuntingYardConverter.isOperand(previous) && startsOperand(token)) {
                out.add(config.isLenient()
                        ? OperatorFactory2.implicitMultiplication()
                        : OperatorFactory2.multiplication());
            }
            out.add(token);
            previous = token;
        }
        return out;
    }

    private static boolean startsOperand(Token token) {
        return token instanceof NumberToken || token instanceof Symbol || token instanceof MatrixValue;
    }

    /**
     * The node for one postfix token, taking its operands from the stack.
     */
    private static Node2<? extends Token> nodeFor(Token token, Deque<Node2<? extends Token>> stack) {
        if (token instanceof NumberToken) {
            return new NumberNode((NumberToken) token);
        }
        if (token instanceof Symbol) {
            return new SymbolNode((Symbol) token);
        }
        if (token instanceof MatrixValue) {
            return new VariableNode((MatrixValue) token);
        }
        if (token instanceof StringToken) {
            return new ListNode((StringToken) token);
        }
        Node2<? extends Token> node;
        int operands;
        if (token instanceof ExpressionContext) {
            node = new CompoundNode((ExpressionContext) token);
            operands = token.getArity();
        } else if (token instanceof BinaryOperator) {
            node = new OperatorNode((BinaryOperator) token);
            operands = 2;
        } else if (token instanceof PrefixOperator) {
            node = new FunctionNode((PrefixOperator) token);
            operands = 1;
        } else if (token instanceof PostfixOperator) {
            node = new UnaryOperatorNode((PostfixOperator) token);
            operands = 1;
        } else {
            throw new CalcParseException("Unexpected token '" + token + "'", token);
        }
        if (stack.size() < operands) {
            throw new CalcParseException("Missing operand for '" + token + "'", token);
        }
        Deque<Node2<? extends Token>> operandsInOrder = new ArrayDeque<>();
        for (int i = 0; i < operands; i++) {
            operandsInOrder.push(stack.pop());
        }
        for (Node2<? extends Token> child : operandsInOrder) {
            node.addChild(child);
        }
        return node;
    }
}
