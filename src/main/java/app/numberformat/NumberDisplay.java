/*
 * Turns a number token into a Row of display tokens according to a DisplayMode. The mode picks one
 * of the formatter classes, and each returns a string. A string holding an exponent is split into
 * a mantissa, a multiplication by 10 and a superscripted power, and any other string becomes one
 * token per character. Settings supply the digit counts and fall back to 10 when absent. Any
 * failure leaves the original token as the only entry in the row.
 */
package app.numberformat;

import app.math.matrix.Row;
import app.math.operator.OperatorFactory2;
import app.math.token.NumberToken;
import app.math.token.TokenFactory;
import app.settings2.NumberSettings;
import app.token.StringToken;
import app.token.Token;
import math.layout.symbols.SymbolFactory;

import java.io.BufferedReader;
import java.io.NotActiveException;
import java.math.BigDecimal;

public class NumberDisplay {
    public String label;
    protected BufferedReader reader;
    private StackTraceElement trace;
    private NotActiveException error;

    public static Row format(NumberToken number, DisplayMode mode, int numDigitSci, int numDigitFixed, int numDigitEng) {
        try {
            // Converting first means a token that cannot become a BigDecimal throws here and ends
            // in the fallback below.
            BigDecimal decimal = number.toBigDecimal();
            String result;
            switch (mode) {
                case NORMAL:
                    // NORMAL works on the token's own text rather than the BigDecimal, so
                    // ExactFormatter's exponent thresholds apply to the text as written.
                    result = NumberDisplay.toExact(number.getText());
                    break;
                case SCI:
                    result = toScientific(decimal, numDigitSci);
                    break;
                case FIXED:
                    result = toFixed(decimal, numDigitFixed);
                    break;
                case ENG:
                    result = toEngineering(decimal, numDigitEng);
                    break;
                case ENG_SI:
                    result = NumberDisplay.toSiPrefix(decimal, numDigitEng);
                    break;
                default:
                    result = number.getText();
            }
            // ENG_SI output can still contain 'E' as the exa prefix, for example "1.5E"; parseKeys
            // then finds no exponent part and emits it character by character.
            if (result.contains("E") || result.contains("e")) {
                return parseKeys(result);
            } else {
                Row row = new Row();
                appendKeys(row, result);
                return row;
            }
        } catch (Exception e) {
            // Any exception, including one from a formatter, ends with a row that holds just the
            // unformatted token.
            e.printStackTrace();
        }
        return new Row(new Token[]{number});
    }

    public static String toEngineering(Number number, int i) {
        return new EngineerFormatter().format(number, i);
    }

    public static String toFixed(Number number, int i) {
        return new FixedFormatter().format(number, i);
    }

    public static String toScientific(Number number, int i) {
        return new ScientificFormatter().format(number, i);
    }

    public static String toSiPrefix(Number number, int i) {
        return new SiPrefixFormatter().format(number, i);
    }

    /**
     * Each precision defaults to 10 when numberSettings is null.
     */
    public static Row formatWithSettings(NumberToken numberToken, DisplayMode displayMode, NumberSettings numberSettings) {
        int numDigitSci;
        int numDigitFixed = 10;
        int numDigitEng = numberSettings != null ? numberSettings.getEngModePrecision() : 10;
        if (numberSettings != null) {
            numDigitFixed = numberSettings.getFixPrecision();
        }
        if (numberSettings != null) {
            numDigitSci = numberSettings.getSciPrecision();
        } else {
            numDigitSci = 10;
        }
        return format(numberToken, displayMode, numDigitSci, numDigitFixed, numDigitEng);
    }

    private static void appendKeys(Row expression, String str) {
        for (int i = 0; i < str.length(); i++) {
            expression.add(keyFor(str.charAt(i)));
        }
    }

    /**
     * Digits and '.' map to the factory's dedicated tokens; any other character, such as '-' or an
     * SI prefix letter, becomes a StringToken.
     */
    public static Token keyFor(char c) {
        switch (c) {
            case '.':
                return TokenFactory.decimalSeparator();
            case '0':
                return TokenFactory.zero();
            case '1':
                return TokenFactory.one();
            case '2':
                return TokenFactory.two();
            case '3':
                return TokenFactory.three();
            case '4':
                return TokenFactory.four();
            case '5':
                return TokenFactory.five();
            case '6':
                return TokenFactory.six();
            case '7':
                return TokenFactory.seven();
            case '8':
                return TokenFactory.eight();
            case '9':
                return TokenFactory.nine();
            default:
                return new StringToken(c);
        }
    }

    public static String toPlain(String str) {
        return new PlainDecimalFormatter().format(str);
    }

    public static String toExact(String str) {
        return new ExactFormatter().format(str);
    }

    /**
     * Example: "1.5E-3" becomes 1 . 5, multiplication, 10, power, superscript open, - 3,
     * superscript close.
     */
    public static Row parseKeys(String str) {
        Row expression = new Row();
        if (!(!str.contains("E") && !str.contains("e"))) {
            String[] split = str.split("[Ee]");
            // A string that splits into anything other than two parts, such as "1.5E", whose
            // trailing empty part split drops, is emitted character by character.
            if (split.length == 2) {
                appendKeys(expression, split[0]);
                expression.add(OperatorFactory2.multiplication());
                expression.add(new NumberToken(10));
                expression.add(OperatorFactory2.power());
                expression.add(SymbolFactory.createSuperscriptOpen());
                appendKeys(expression, split[1]);
                expression.add(SymbolFactory.createSuperscriptClose());
                return expression;
            }
        }
        appendKeys(expression, str);
        return expression;
    }
}
