package app.calc.format;

import app.core.token.context.ExpressionContext;
import app.math.matrix.Row;
import app.token.CommaToken;
import app.token.Token;
import calc.exception.detail.EmptyPositionException;
import calc.exception.detail.MisplacedCommaException;
import calc.exception.detail.UnbalancedBracketException;
import calc.token.TokenType;
import math.layout.symbols.PairedSymbol;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Checks a token row before it is evaluated. The exceptions it throws mark the tokens at fault,
 * so the display can show where the error is.
 */
public final class ExpressionValidator {

    private ExpressionValidator() {
    }

    /**
     * Checks, in this order:
     * <ul>
     * <li>brackets: every closing bracket closes the last open bracket of the same kind, and
     * every opening bracket is closed ({@link UnbalancedBracketException});</li>
     * <li>commas: a comma stands between two arguments, not at either end of the row, next to
     * another comma, right after an opening or right before a closing bracket
     * ({@link MisplacedCommaException});</li>
     * <li>empty slots: no empty box and no empty bracket pair, apart from the brackets of a
     * function called without arguments, as in Ran#(), or an empty list ({@link EmptyPositionException}, with every
     * empty slot marked). An empty row is one empty slot.</li>
     * </ul>
     */
    public static void validate(Row row) {
        if (row == null || row.isEmpty()) {
            throw new EmptyPositionException(new Token[0]);
        }
        Deque<Integer> open = new ArrayDeque<>();
        List<Token> empty = new ArrayList<>();
        for (int i = 0; i < row.size(); i++) {
            Token token = row.get(i);
            if (token.getKind() == TokenType.EMPTY_BLOCK) {
                empty.add(token);
            } else if (token instanceof PairedSymbol) {
                PairedSymbol bracket = (PairedSymbol) token;
                if (bracket.isOpeningBracket()) {
                    open.push(i);
                    continue;
                }
                if (open.isEmpty() || !((PairedSymbol) row.get(open.peek())).matchesPair(bracket)) {
                    throw new UnbalancedBracketException(bracket);
                }
                int start = open.pop();
                if (start == i - 1 && !isCallWithoutArguments(row, start)) {
                    empty.add(row.get(start));
                    empty.add(bracket);
                }
            } else if (token instanceof CommaToken) {
                checkComma(row, i);
            }
        }
        if (!open.isEmpty()) {
            throw new UnbalancedBracketException(row.get(open.peek()));
        }
        if (!empty.isEmpty()) {
            throw new EmptyPositionException(empty.toArray(new Token[0]));
        }
    }

    /**
     * True for the round brackets right after a function head, as in Ran#(), or for the braces
     * of the empty list {}.
     */
    private static boolean isCallWithoutArguments(Row row, int openIndex) {
        TokenType kind = row.get(openIndex).getKind();
        return kind == TokenType.B_LIST_OPEN
                || (kind == TokenType.B_PARENTHESES_OPEN
                && openIndex > 0
                && row.get(openIndex - 1) instanceof ExpressionContext);
    }

    private static void checkComma(Row row, int index) {
        Token comma = row.get(index);
        if (index == 0 || index == row.size() - 1) {
            throw new MisplacedCommaException(comma);
        }
        Token before = row.get(index - 1);
        Token after = row.get(index + 1);
        if (before instanceof CommaToken || after instanceof CommaToken
                || before instanceof PairedSymbol && ((PairedSymbol) before).isOpeningBracket()
                || after instanceof PairedSymbol && ((PairedSymbol) after).isClosingBracket()) {
            throw new MisplacedCommaException(comma);
        }
    }
}
