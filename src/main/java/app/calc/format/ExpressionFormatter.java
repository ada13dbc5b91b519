package app.calc.format;

import app.calc.base.Radix;
import app.core.token.context.ContextFactory;
import app.core.token.context.ExpressionContext;
import app.math.expression.ExpressionSplitter;
import app.math.matrix.Row;
import app.math.operator.OperatorFactory;
import app.math.operator.OperatorFactory2;
import app.math.rules.ExpressionEvaluator;
import app.math.token.NumberToken;
import app.math.token.TokenFactory;
import app.matrix.model.MatrixConstants;
import app.numberformat.NumberDisplay;
import app.token.StringToken;
import app.token.Token;
import app.token.Tokens;
import calc.config.EvaluateConfig;
import calc.token.TokenType;
import draviren.symbols.ConstantFactory;
import draviren.symbols.Variables;
import expression.ExpressionUtils;
import math.layout.symbols.SymbolFactory;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.S;
import org.matheclipse.core.form.output.OutputFormFactory;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IFraction;
import org.matheclipse.core.interfaces.IInteger;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Translates between token rows and the engine's text and expressions.
 * <ul>
 * <li>{@link #format(Row, EvaluateConfig)}: a keyed row as engine input text, e.g. "1+2*3".</li>
 * <li>{@link #toRow(IExpr)}: an engine result as a display row. Numbers are number tokens (a
 * decimal rounded to 10 significant digits), a negative value starts with the minus operator,
 * fractions are fraction groups (see {@link ExpressionSplitter}), powers are the power operator
 * followed by a superscript group, square roots are √ heads over a root group, π e i ∞ are the
 * constants of {@link ConstantFactory}, matrices are one matrix token, other lists and functions
 * are a head followed by bracketed, comma-separated arguments.</li>
 * <li>{@link #parse(String)}: engine-style text, such as "Cos(20)", as a display row.</li>
 * </ul>
 */
public final class ExpressionFormatter {

    private static final int PLUS = 110;
    private static final int TIMES = 120;
    private static final int POWER = 170;

    /**
     * Significant digits of a decimal in a display row.
     */
    private static final MathContext DISPLAY_DIGITS = new MathContext(10, RoundingMode.HALF_EVEN);

    private ExpressionFormatter() {
    }

    /**
     * The engine input text of a keyed row, with the config's angle unit and variables.
     *
     * @throws calc.exception.CalcException when the row is not a valid expression
     */
    public static String format(Row row, EvaluateConfig config) {
        ExpressionValidator.validate(row);
        return ExpressionUtils.toNode(row, config).render(config);
    }

    /**
     * The engine input text of a row under the default config (radians, variables replaced by
     * their values).
     */
    public static String format(Row row) {
        return format(row, EvaluateConfig.create());
    }

    /**
     * The text of a base-N row for the integer evaluator: numbers written in the given radix,
     * function heads by name, every other token by its text, tokens separated by spaces.
     */
    public static String format(Row row, Radix radix) {
        StringBuilder text = new StringBuilder();
        Token previous = null;
        for (Token token : row) {
            if (previous != null && !(previous instanceof ExpressionContext)) {
                text.append(' ');
            }
            if (token instanceof NumberToken) {
                text.append(((NumberToken) token).format(radix));
            } else {
                text.append(token.toString());
            }
            previous = token;
        }
        return text.toString();
    }

    /**
     * Reads engine-style text (relaxed syntax, e.g. "1/2+Sqrt(2)*Pi") into a display row.
     */
    public static Row parse(String text) {
        return parse(text, Radix.DECIMAL, true);
    }

    /**
     * Reads text into a row. With parse set, decimal text is read as an expression (see
     * {@link #parse(String)}) and text in another radix is read key by key: digits of that radix,
     * point, + - × ÷ and brackets become their keys. Without parse, the text is kept as it is:
     * digits become digit keys and every other character a text token.
     */
    public static Row parse(String text, Radix radix, boolean parse) {
        if (parse && radix == Radix.DECIMAL) {
            return toRow(ExpressionEvaluator.getInstance().tokenize(text));
        }
        Row row = new Row();
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                continue;
            }
            Token key = parse ? keyFor(c, radix) : null;
            if (key == null) {
                key = NumberDisplay.keyFor(c);
            }
            row.add(key);
        }
        return row;
    }

    /**
     * The key that types c in the given radix, or null when there is none.
     */
    private static Token keyFor(char c, Radix radix) {
        if (radix.isDigitValid(c)) {
            return digitKey(Character.toUpperCase(c));
        }
        switch (c) {
            case '.':
                return TokenFactory.decimalSeparator();
            case '+':
                return OperatorFactory2.addition();
            case '-':
                return OperatorFactory2.subtraction();
            case '*':
                return OperatorFactory2.multiplication();
            case '/':
                return OperatorFactory2.division();
            case '(':
                return SymbolFactory.createOpenParenthesis();
            case ')':
                return SymbolFactory.createCloseParenthesis();
            case ',':
                return Tokens.newCommaToken();
            default:
                return null;
        }
    }

    private static Token digitKey(char c) {
        switch (c) {
            case 'A': return TokenFactory.hexA();
            case 'B': return TokenFactory.hexB();
            case 'C': return TokenFactory.hexC();
            case 'D': return TokenFactory.hexD();
            case 'E': return TokenFactory.hexE();
            case 'F': return TokenFactory.hexF();
            default: return NumberDisplay.keyFor(c);
        }
    }

    /**
     * The engine's own relaxed text of an expression, with decimals written in full precision,
     * e.g. "1+2*x" or "0.3333333333333333"; the engine can read it back.
     */
    public static String toText(IExpr expr) {
        return OutputFormFactory.get(true, false, 5, 17).toString(expr);
    }

    /**
     * A numeric value as decimal text rounded to 10 significant digits, e.g. 1/3 gives
     * "0.3333333333" and 2.5E-20 gives "2.5E-20".
     */
    public static String toNumberString(IExpr value) {
        return toNumberString(value.evalf());
    }

    private static String toNumberString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        BigDecimal rounded = BigDecimal.valueOf(value).round(DISPLAY_DIGITS).stripTrailingZeros();
        if (rounded.signum() == 0) {
            return "0";
        }
        String plain = rounded.toPlainString();
        return plain.length() <= 22 ? plain : rounded.toString();
    }

    /**
     * The display row of an engine expression, as described on the class.
     */
    public static Row toRow(IExpr expr) {
        Row row = new Row();
        if (expr != null) {
            append(row, expr, 0);
        }
        return row;
    }

    /**
     * Appends expr; outer is the precedence of the operation around it, which decides whether
     * expr needs brackets.
     */
    private static void append(Row row, IExpr expr, int outer) {
        if (isNegative(expr)) {
            boolean wrap = outer > PLUS;
            if (wrap) {
                row.add(SymbolFactory.createOpenParenthesis());
            }
            row.add(OperatorFactory2.subtraction());
            appendMagnitude(row, expr, TIMES);
            if (wrap) {
                row.add(SymbolFactory.createCloseParenthesis());
            }
        } else {
            appendMagnitude(row, expr, outer);
        }
    }

    /**
     * True for a value shown with a leading minus: a negative number, -∞, or a product with a
     * negative number in front.
     */
    private static boolean isNegative(IExpr expr) {
        if (expr.isReal()) {
            return expr.isNegative();
        }
        if (expr.isNegativeInfinity()) {
            return true;
        }
        return expr.isTimes() && expr.first().isReal() && expr.first().isNegative();
    }

    /**
     * Appends expr without its leading minus (see {@link #isNegative}).
     */
    private static void appendMagnitude(Row row, IExpr expr, int outer) {
        if (expr.isInteger()) {
            row.add(new NumberToken(((IInteger) expr).toBigNumerator().abs()));
        } else if (expr.isFraction()) {
            boolean wrap = outer >= POWER;
            if (wrap) {
                row.add(SymbolFactory.createOpenParenthesis());
            }
            row.addAll(ExpressionSplitter.split(((IFraction) expr).toBigFraction().abs()));
            if (wrap) {
                row.add(SymbolFactory.createCloseParenthesis());
            }
        } else if (expr.isReal()) {
            NumberToken number = new NumberToken(toNumberString(Math.abs(expr.evalf())));
            number.setRationalize(false);
            row.add(number);
        } else if (expr.isComplex() || expr.isComplexNumeric()) {
            appendComplex(row, expr, outer);
        } else if (expr.isInfinity() || expr.isNegativeInfinity()) {
            row.add(ConstantFactory.createInfinity());
        } else if (expr.isComplexInfinity()) {
            row.add(ConstantFactory.createComplexInfinity());
        } else if (expr.isSymbol()) {
            row.add(symbolToken(expr));
        } else if (expr.isPlus()) {
            appendSum(row, (IAST) expr, outer);
        } else if (expr.isTimes()) {
            appendProduct(row, (IAST) expr, outer);
        } else if (expr.isPower()) {
            appendPower(row, expr.base(), expr.exponent(), outer);
        } else if (expr.isList()) {
            appendList(row, (IAST) expr);
        } else if (expr.isAST()) {
            appendCall(row, (IAST) expr, outer);
        } else {
            row.add(new StringToken(toText(expr)));
        }
    }

    private static Token symbolToken(IExpr symbol) {
        if (symbol == S.Pi) {
            return ConstantFactory.createPi();
        } else if (symbol == S.E) {
            return ConstantFactory.createEuler();
        } else if (symbol == S.I) {
            return ConstantFactory.createImaginary();
        } else if (symbol == S.Infinity) {
            return ConstantFactory.createInfinity();
        } else if (symbol == S.ComplexInfinity) {
            return ConstantFactory.createComplexInfinity();
        } else if (symbol == S.Indeterminate) {
            return ConstantFactory.createIndeterminate();
        } else if (symbol == S.True) {
            return ConstantFactory.createTrue();
        } else if (symbol == S.False) {
            return ConstantFactory.createFalse();
        }
        String name = symbol.toString();
        if (Arrays.asList(Variables.builtinNames).contains(name)) {
            return Variables.createVariable(name);
        }
        return new StringToken(name);
    }

    /**
     * re + im·i, e.g. 3-2i or just 2i, in brackets inside a product or power.
     */
    private static void appendComplex(Row row, IExpr expr, int outer) {
        IExpr re = expr.re();
        IExpr im = expr.im();
        boolean hasReal = !re.isZero();
        boolean wrap = hasReal ? outer > PLUS : outer >= POWER;
        if (wrap) {
            row.add(SymbolFactory.createOpenParenthesis());
        }
        if (hasReal) {
            append(row, re, PLUS);
            row.add(im.isNegative() ? OperatorFactory2.subtraction() : OperatorFactory2.addition());
        } else if (im.isNegative()) {
            row.add(OperatorFactory2.subtraction());
        }
        if (!im.abs().isOne()) {
            appendMagnitude(row, im, TIMES);
        }
        row.add(ConstantFactory.createImaginary());
        if (wrap) {
            row.add(SymbolFactory.createCloseParenthesis());
        }
    }

    private static void appendSum(Row row, IAST sum, int outer) {
        boolean wrap = outer > PLUS;
        if (wrap) {
            row.add(SymbolFactory.createOpenParenthesis());
        }
        List<IExpr> terms = new ArrayList<>();
        for (int i = 1; i <= sum.argSize(); i++) {
            terms.add(sum.get(i));
        }
        // The engine puts a complex number first; it is written last, as in re + im·i.
        if (sum.arg1().isComplex() || sum.arg1().isComplexNumeric()) {
            terms.add(terms.remove(0));
        }
        for (int i = 0; i < terms.size(); i++) {
            IExpr term = terms.get(i);
            boolean complex = term.isComplex() || term.isComplexNumeric();
            if (i == 0 || complex && term.re().isZero() && term.im().isNegative()) {
                append(row, term, PLUS);
            } else if (isNegative(term)) {
                row.add(OperatorFactory2.subtraction());
                appendMagnitude(row, term, PLUS);
            } else {
                if (!complex || !term.re().isNegative()) {
                    row.add(OperatorFactory2.addition());
                }
                appendMagnitude(row, term, PLUS);
            }
        }
        if (wrap) {
            row.add(SymbolFactory.createCloseParenthesis());
        }
    }

    /**
     * A product without its sign. Factors with a negative exponent and the denominator of a
     * fractional coefficient go below a fraction bar, e.g. Pi/2 shows π over 2 and 2·√2 shows
     * 2√2.
     */
    private static void appendProduct(Row row, IAST product, int outer) {
        IExpr numeratorCoefficient = F.C1;
        IExpr denominatorCoefficient = F.C1;
        List<IExpr> numerator = new ArrayList<>();
        List<IExpr> denominator = new ArrayList<>();
        for (int i = 1; i <= product.argSize(); i++) {
            IExpr factor = product.get(i);
            if (i == 1 && factor.isInteger()) {
                numeratorCoefficient = factor.abs();
            } else if (i == 1 && factor.isFraction()) {
                IFraction fraction = (IFraction) factor.abs();
                numeratorCoefficient = fraction.numerator();
                denominatorCoefficient = fraction.denominator();
            } else if (i == 1 && factor.isReal()) {
                numerator.add(factor.abs());
            } else if (factor.isPower() && factor.exponent().isReal() && factor.exponent().isNegative()) {
                IExpr exponent = factor.exponent().negate();
                denominator.add(exponent.isOne() ? factor.base() : F.Power(factor.base(), exponent));
            } else {
                numerator.add(factor);
            }
        }
        boolean wrap = outer > TIMES;
        if (wrap) {
            row.add(SymbolFactory.createOpenParenthesis());
        }
        if (denominator.isEmpty() && denominatorCoefficient.isOne()) {
            appendFactors(row, numeratorCoefficient, numerator);
        } else {
            Row top = new Row();
            appendFactors(top, numeratorCoefficient, numerator);
            Row bottom = new Row();
            appendFactors(bottom, denominatorCoefficient, denominator);
            row.addAll(ExpressionSplitter.fractionOf(top, bottom));
        }
        if (wrap) {
            row.add(SymbolFactory.createCloseParenthesis());
        }
    }

    /**
     * The coefficient (left out when it is 1 and other factors follow) and the factors side by
     * side. A × is put before a factor that starts with a number or a fraction, so 2·3^x does not
     * read as 23^x.
     */
    private static void appendFactors(Row row, IExpr coefficient, List<IExpr> factors) {
        int start = row.size();
        if (!coefficient.isOne() || factors.isEmpty()) {
            append(row, coefficient, TIMES);
        }
        for (IExpr factor : factors) {
            Row part = new Row();
            append(part, factor, TIMES);
            if (row.size() > start && !part.isEmpty() && startsWithNumber(part)) {
                row.add(OperatorFactory2.multiplication());
            }
            row.addAll(part);
        }
    }

    private static boolean startsWithNumber(Row part) {
        Token first = part.get(0);
        return first instanceof NumberToken || first.getKind() == TokenType.B_FRACTION_OPEN;
    }

    /**
     * √base for the exponent 1/2, 1 over base^n for a negative exponent, otherwise base followed
     * by the power operator and the exponent in a superscript group.
     */
    private static void appendPower(Row row, IExpr base, IExpr exponent, int outer) {
        if (exponent.isReal() && exponent.isNegative()) {
            IExpr positive = exponent.negate();
            Row bottom = new Row();
            if (positive.isOne()) {
                append(bottom, base, TIMES);
            } else {
                appendPower(bottom, base, positive, TIMES);
            }
            row.addAll(ExpressionSplitter.fractionOf(new Row(new NumberToken(1)), bottom));
            return;
        }
        if (exponent.equals(F.C1D2)) {
            row.add(ContextFactory.create(TokenType.FUN_SQRT));
            row.add(SymbolFactory.createSqrtOpen());
            append(row, base, 0);
            row.add(SymbolFactory.createSqrtClose());
            return;
        }
        boolean wrapBase = base.isFraction() || base.isPower() || base.isComplex() || base.isComplexNumeric();
        if (wrapBase) {
            row.add(SymbolFactory.createOpenParenthesis());
            append(row, base, 0);
            row.add(SymbolFactory.createCloseParenthesis());
        } else {
            append(row, base, POWER + 1);
        }
        row.add(OperatorFactory2.power());
        row.add(SymbolFactory.createSuperscriptOpen());
        append(row, exponent, 0);
        row.add(SymbolFactory.createSuperscriptClose());
    }

    /**
     * A matrix (a list of equal rows) becomes one matrix token; any other list is the list head
     * with its elements in braces.
     */
    private static void appendList(Row row, IAST list) {
        int[] dimensions = list.isMatrix();
        if (dimensions != null && dimensions[0] > 0 && dimensions[1] > 0) {
            Row[][] cells = new Row[dimensions[0]][dimensions[1]];
            for (int r = 0; r < dimensions[0]; r++) {
                IAST line = (IAST) list.get(r + 1);
                for (int c = 0; c < dimensions[1]; c++) {
                    cells[r][c] = toRow(line.get(c + 1));
                }
            }
            row.add(MatrixConstants.wrap(cells));
            return;
        }
        row.add(ContextFactory.createContext());
        row.add(SymbolFactory.createListOpen());
        appendArguments(row, list);
        row.add(SymbolFactory.createListClose());
    }

    /**
     * Rules and relations as infix operators, Abs as its bars, any other function as its head
     * followed by the bracketed arguments.
     */
    private static void appendCall(Row row, IAST call, int outer) {
        IExpr head = call.head();
        Token infix = null;
        if (head == S.Rule) {
            infix = OperatorFactory2.rule();
        } else if (head == S.Equal) {
            infix = OperatorFactory.equalOperator();
        } else if (head == S.Unequal) {
            infix = OperatorFactory.notEqualOperator();
        } else if (head == S.Less) {
            infix = OperatorFactory.lessOperator();
        } else if (head == S.LessEqual) {
            infix = OperatorFactory.lessEqualOperator();
        } else if (head == S.Greater) {
            infix = OperatorFactory.greaterOperator();
        } else if (head == S.GreaterEqual) {
            infix = OperatorFactory.greaterEqualOperator();
        }
        if (infix != null && call.argSize() >= 2) {
            boolean wrap = outer > infix.getPrecedence();
            if (wrap) {
                row.add(SymbolFactory.createOpenParenthesis());
            }
            for (int i = 1; i <= call.argSize(); i++) {
                if (i > 1) {
                    row.add(i == 2 ? infix : infix.copyToken());
                }
                append(row, call.get(i), infix.getPrecedence() + 1);
            }
            if (wrap) {
                row.add(SymbolFactory.createCloseParenthesis());
            }
            return;
        }
        if (head == S.Abs && call.argSize() == 1) {
            row.add(ContextFactory.create(TokenType.FUN_ABS));
            row.add(SymbolFactory.createAbsOpen());
            append(row, call.arg1(), 0);
            row.add(SymbolFactory.createAbsClose());
            return;
        }
        row.add(ContextFactory.create(head.isSymbol() ? head.toString() : toText(head)));
        row.add(SymbolFactory.createOpenParenthesis());
        appendArguments(row, call);
        row.add(SymbolFactory.createCloseParenthesis());
    }

    private static void appendArguments(Row row, IAST call) {
        for (int i = 1; i <= call.argSize(); i++) {
            if (i > 1) {
                row.add(Tokens.newCommaToken());
            }
            append(row, call.get(i), 0);
        }
    }
}
