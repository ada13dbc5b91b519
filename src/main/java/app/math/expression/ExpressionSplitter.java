package app.math.expression;

import app.core.token.context.MatrixContext;
import app.math.matrix.Row;
import app.math.operator.OperatorFactory2;
import app.math.token.NumberToken;
import app.token.CommaToken;
import app.token.StringToken;
import app.token.Token;
import app.token.Tokens;
import calc.token.TokenType;
import math.layout.symbols.PairedSymbol;
import math.layout.symbols.SymbolFactory;

import org.hipparchus.fraction.BigFraction;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Questions about the shape of a token row and the building of fraction and matrix rows.
 * <p>
 * A fraction in a row is the group
 * {@code [fraction open][term open] numerator [term close][fraction bar][term open] denominator
 * [term close][fraction close]}, the term brackets being hidden, and the bar the fraction
 * operator of {@link OperatorFactory2#fraction()}.
 */
public final class ExpressionSplitter {

    private ExpressionSplitter() {
    }

    /**
     * True when the row is one plain number as keyed in, such as 12.5 or -3: digit keys, number
     * tokens and a decimal point, with at most a leading minus.
     */
    public static boolean isPlain(Row row) {
        if (row == null || row.isEmpty()) {
            return false;
        }
        boolean hasDigits = false;
        boolean hasPoint = false;
        for (int i = 0; i < row.size(); i++) {
            Token token = row.get(i);
            if (i == 0 && isMinus(token)) {
                continue;
            }
            if (token instanceof NumberToken || isDigitKey(token.getKind())) {
                hasDigits = true;
            } else if (token.getKind() != TokenType.DECIMAL_SEPARATOR || hasPoint) {
                return false;
            } else {
                hasPoint = true;
            }
        }
        return hasDigits;
    }

    /**
     * True when the row holds an equals sign, as in an equation to solve.
     */
    public static boolean hasEquals(Row row) {
        for (Token token : row) {
            if (token.getKind() == TokenType.OPERATOR_EQUAL) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cuts the row at each comma that stands outside every bracket, e.g. "x^2, 2x+1" gives two
     * rows. A row without such a comma gives a list with one copy of the row.
     */
    public static List<Row> split(Row row) {
        List<Row> parts = new ArrayList<>();
        Row part = new Row();
        int depth = 0;
        for (Token token : row) {
            if (token instanceof PairedSymbol) {
                depth += ((PairedSymbol) token).isOpeningBracket() ? 1 : -1;
            }
            if (depth == 0 && token instanceof CommaToken) {
                parts.add(part);
                part = new Row();
            } else {
                part.add(token);
            }
        }
        parts.add(part);
        return parts;
    }

    /**
     * The row showing a fraction: a whole number when the denominator is 1, otherwise the
     * fraction group described on the class, with a leading minus for a negative value. For
     * example -3/4 gives [-][fraction 3 over 4].
     */
    public static Row split(BigFraction fraction) {
        Row row = new Row();
        BigInteger numerator = fraction.getNumerator();
        BigInteger denominator = fraction.getDenominator();
        if (numerator.signum() * denominator.signum() < 0) {
            row.add(OperatorFactory2.subtraction());
        }
        numerator = numerator.abs();
        denominator = denominator.abs();
        if (denominator.equals(BigInteger.ONE)) {
            row.add(new NumberToken(numerator));
            return row;
        }
        row.addAll(fractionOf(new Row(new NumberToken(numerator)), new Row(new NumberToken(denominator))));
        return row;
    }

    /**
     * The fraction group with the given numerator and denominator rows.
     */
    public static Row fractionOf(Row numerator, Row denominator) {
        Row row = new Row(numerator.size() + denominator.size() + 7);
        row.add(SymbolFactory.createFractionOpen());
        row.add(SymbolFactory.createTermOpenHidden());
        row.addAll(numerator);
        row.add(SymbolFactory.createTermCloseHidden());
        row.add(OperatorFactory2.fraction());
        row.add(SymbolFactory.createTermOpenHidden());
        row.addAll(denominator);
        row.add(SymbolFactory.createTermCloseHidden());
        row.add(SymbolFactory.createFractionClose());
        return row;
    }

    /**
     * The template of a matrix (FUN_MATRIX) or vector (FUN_VECTOR) of rows by columns empty cells:
     * its head, then {@code [group open] row , row ... [group close]}, each row being
     * {@code [term open] cell , cell ... [term close]} and each cell an empty term group, the
     * brackets and commas hidden. The cursor stands only in the cells, so it steps from cell to
     * cell; the first cell is at index 4.
     */
    public static Row matrixOf(TokenType kind, int rows, int columns) {
        Row row = new Row();
        row.add(new MatrixContext(kind, rows, columns));
        row.add(SymbolFactory.createIntOpenHidden());
        for (int r = 0; r < rows; r++) {
            if (r > 0) row.add(Tokens.newFlaggedCommaToken());
            Token rowOpen = SymbolFactory.createTermOpenHidden();
            rowOpen.setCanPutCursorAfter(false);
            row.add(rowOpen);
            for (int c = 0; c < columns; c++) {
                if (c > 0) row.add(Tokens.newFlaggedCommaToken());
                row.add(SymbolFactory.createTermOpenHidden());
                row.add(SymbolFactory.createTermCloseHidden());
            }
            row.add(SymbolFactory.createTermCloseHidden());
        }
        row.add(SymbolFactory.createIntCloseHidden());
        return row;
    }

    private static boolean isMinus(Token token) {
        TokenType kind = token.getKind();
        if (kind == TokenType.OPERATOR_SUBTRACT || kind == TokenType.OPERATOR_NEGATIVE) {
            return true;
        }
        return token instanceof StringToken && "-".equals(token.getSymbol());
    }

    /**
     * True for the keypad's decimal digit keys 0 to 9.
     */
    public static boolean isDigitKey(TokenType kind) {
        return kind.ordinal() >= TokenType.DIGIT_0.ordinal() && kind.ordinal() <= TokenType.DIGIT_9.ordinal();
    }
}
