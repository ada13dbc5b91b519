package app.calc.engine;

import app.calc.base.Radix;
import app.math.matrix.Row;
import app.math.token.NumberToken;
import app.token.Token;
import calc.exception.detail.CalcParseException;
import calc.token.TokenType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Number rules of the base-N calculator.
 */
public final class Rules {

    private Rules() {
    }

    /**
     * n! as a double; 1 for n below 2.
     */
    public static double factorial(int n) {
        double result = 1;
        for (int i = 2; i <= n; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * A new row in which every run of digit keys and number tokens is read as one number in the
     * given radix and replaced by a number token holding its value (in decimal), e.g. the keys 1
     * and A in hexadecimal give the number 26. A point is allowed only in decimal. Other tokens
     * are kept.
     *
     * @throws CalcParseException when a run is not a number in that radix
     */
    public static Row applyRadix(Row row, Radix radix) {
        Row out = new Row(row.size());
        List<Token> run = new ArrayList<>();
        for (Token token : row) {
            if (token instanceof NumberToken || isDigitKey(token)) {
                run.add(token);
            } else {
                flush(out, run, radix);
                out.add(token);
            }
        }
        flush(out, run, radix);
        return out;
    }

    private static boolean isDigitKey(Token token) {
        TokenType kind = token.getKind();
        return kind.ordinal() >= TokenType.DIGIT_0.ordinal() && kind.ordinal() <= TokenType.DIGIT_F.ordinal()
                || kind == TokenType.DECIMAL_SEPARATOR;
    }

    private static void flush(Row out, List<Token> run, Radix radix) {
        if (run.isEmpty()) {
            return;
        }
        Token first = run.get(0);
        if (run.size() == 1 && first instanceof NumberToken && ((NumberToken) first).getRadix() != 10) {
            // A result already held in another radix keeps its value.
            out.add(new NumberToken(((NumberToken) first).toBigDecimal().toBigInteger().toString()));
            run.clear();
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Token token : run) {
            if (token instanceof NumberToken) {
                text.append(((NumberToken) token).getText());
            } else if (token.getKind() == TokenType.DECIMAL_SEPARATOR) {
                text.append('.');
            } else {
                text.append(token.getSymbol());
            }
        }
        try {
            String value = radix == Radix.DECIMAL
                    ? new BigDecimal(text.toString()).toPlainString()
                    : new BigInteger(text.toString(), radix.getRadix()).toString();
            out.add(new NumberToken(value));
        } catch (NumberFormatException e) {
            throw new CalcParseException("Invalid number " + text, run.toArray(new Token[0]));
        }
        run.clear();
    }
}
