/*
 * Turns a Row of tokens into a flat list of layout elements for drawing. buildItems walks the row
 * with one index and hands each structured token kind (roots, fractions, loops, integrals,
 * matrices and so on) to its view's parse method, which reads as many tokens as it needs and
 * returns an index to resume from. Every other token becomes one box from NodeFactory.createNode.
 * When the list is complete, groupDecimals inserts digit-group separator boxes into each run of
 * constant-token boxes, following the style's prefix, suffix and enabled settings.
 */
package app.calc.parser;

import app.render.style.SymbolMetrics;
import app.render.style.SymbolStyle;
import app.engine.parser.layout.view.AbsView;
import app.math.layout.view.DelimitedView;
import app.math.layout.view.DerivativeView;
import app.engine.parser.layout.view.DifferentialView;
import app.engine.parser.layout.view.FractionView;
import app.engine.parser.layout.view.IRootView;
import app.engine.parser.layout.view.IntegralView;
import app.math.layout.view.LayoutElement;
import app.math.layout.view.LimitView;
import app.math.layout.view.LoopView;
import app.math.layout.view.MatrixView;
import app.math.layout.view.OperatorView;
import app.engine.parser.layout.view.RepeatDecimalView;
import app.engine.parser.layout.view.SqrtView;
import app.math.layout.view.SuperscriptView;
import app.math.layout.view.SymbolBox;
import calc.token.TokenType;
import app.token.StringToken;
import app.token.Token;
import app.math.token.ConstantToken;
import app.math.matrix.Row;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * Creates {@link LayoutElement} item
 * from {@link Row}
 */
public class ItemBuilder {
    public NoSuchMethodException missingNumber;
    public ByteArrayInputStream stream;
    public InstantiationError status;
    private FileNotFoundException missingFile;

    /**
     * Single-method test used by groupDecimals to sort layout elements into constants and decimal
     * separators.
     */
    public interface Predicate<T> {
        /**
         * Test function
         *
         * @param t input
         * @return true if predicate success
         */
        boolean test(T t);
    }

    /**
     * Walks the row once with a shared index i. Each parser receives i, appends its views to
     * result, and returns an index that the switch below either advances or uses as-is.
     */
    public static ArrayList<LayoutElement> buildItems(SymbolMetrics metrics, Row row) {
        ArrayList<LayoutElement> result = new ArrayList<>();
        int i = 0;
        while (i < row.size()) {
            // The cast assumes every row entry is a Token; any other entry throws
            // ClassCastException.
            Token token = (Token) row.get(i);
            switch (token.getKind()) {
                case FUN_SQRT:
                    i = SqrtView.parseSqrt(metrics, row, result, i);
                    break;
                case FUN_I_SURD:
                    i = IRootView.parseIRoot(metrics, row, result, i);
                    break;
                case FUN_ABS:
                    i = AbsView.parseAbs(metrics, row, result, i);
                    break;
                case FUN_NUMERIC_DERIVATIVE:
                    i = DerivativeView.parseDerivative(metrics, row, result, token, i);
                    break;
                case FUN_DERIVATIVE:
                    i = DifferentialView.parseDifferential(metrics, row, result, i);
                    break;
                case FUN_DEFINED_INTEGRATE:
                case FUN_PRODUCT:
                case FUN_SUM:
                    // Unlike the other parsers, this return value becomes the next index unchanged
                    // because continue skips the i++ below, so it must point at the first token
                    // not yet read.
                    i = LoopView.parseLoop(metrics, row, result, token, i);
                    continue; // index is not advanced after this parser
                case FUN_UNDEFINED_INTEGRATE:
                    // Same rule as the loop case: the returned index is the next token to read,
                    // not the last one consumed.
                    i = IntegralView.parseIntegral(metrics, row, result, token, i);
                    continue; // index is not advanced after this parser
                case FUN_LIMIT:
                    i = LimitView.parseLimit(metrics, row, result, token, i);
                    break;
                case FUN_LOG_N:
                    i = OperatorView.parseOperator(metrics, row, result, token, i);
                    break;
                case B_FRACTION_OPEN:
                    i = FractionView.parseFraction(metrics, row, result, i);
                    break;
                case FUN_MIXED_FRACTION:
                    i = DelimitedView.parseBounds(metrics, row, result, i);
                    break;
                case B_SUPERSCRIPT_OPEN:
                    i = SuperscriptView.parseSuperscript(metrics, row, result, i);
                    break;
                case B_REPEAT_DECIMAL_OPEN:
                    i = RepeatDecimalView.parseRepeatDecimal(metrics, row, result, i);
                    break;
                case VAR_MATRIX:
                case VAR_VECTOR:
                case FUN_MATRIX:
                case FUN_VECTOR:
                    i = MatrixView.parseMatrixNode(metrics, row, result, token, i);
                    break;
                default:
                    // Any kind without its own parser maps to exactly one box.
                    result.add(NodeFactory.createNode(metrics, token));
                    break;
            }
            // For parsers that break, the returned index is the last token they consumed, and this
            // step moves past it.
            i++;
        }
        // Grouping runs only after the whole row is laid out, because it scans neighbouring boxes
        // and shifts them by inserting new ones.
        groupDecimals(result, metrics);
        return result;
    }

    /**
     * Finds each run of adjacent constant boxes and inserts separator boxes into it, working right
     * to left so that earlier insert positions stay valid. For example, "1234567" at indices 0..6
     * with no decimal gives decimalIndex 7 and first pos 4, producing "1234,567"; pos then drops
     * to 1, producing "1,234,567". In Indian style the step becomes 2 after the first insert, so
     * pos 2 gives "12,34,567".
     */
    private static void groupDecimals(ArrayList<LayoutElement> result, SymbolMetrics metrics) {
        final SymbolStyle style = metrics.getStyle();
        // Only a SymbolBox whose token is a ConstantToken counts; any other element ends a run.
        final Predicate<LayoutElement> isConstant = new Predicate<LayoutElement>() {
            @Override
            public boolean test(LayoutElement t) {
                if (t instanceof SymbolBox) {
                    SymbolBox box = (SymbolBox) t;
                    return box.getToken() instanceof ConstantToken;
                }
                return false;
            }
        };
        // A box without a token, or any element that is not a SymbolBox, is not treated as a
        // separator.
        final Predicate<LayoutElement> isDecimalSeparator = new Predicate<LayoutElement>() {

            public boolean test(LayoutElement t) {
                boolean foundDecimalSeparator = false;
                if (t instanceof SymbolBox) {
                    SymbolBox box = (SymbolBox) t;
                    Token token = box.getToken();
                    if (token != null) {
                        foundDecimalSeparator = (token.getKind() == TokenType.DECIMAL_SEPARATOR);
                    }
                }
                return foundDecimalSeparator;
            }
        };
        for (int i = 0; i < result.size(); i++) {
            LayoutElement element = result.get(i);
            if (isConstant.test(element)) {
                int start = i;
                int end = i;
                //find end index
                for (int j = i; j < result.size() - 1; j++) {
                    LayoutElement child = result.get(j + 1);
                    if (isConstant.test(child)) {
                        end = j + 1;
                    } else {
                        break;
                    }
                }
                // find decimal
                int decimalIndex = end + 1;
                boolean foundDecimal = false;
                for (int j = i; j <= end; j++) {
                    LayoutElement node = result.get(j);
                    if (isDecimalSeparator.test(node)) {
                        decimalIndex = j;
                        foundDecimal = true;
                        break;
                    }
                }

                // add group separator to result
                if (style.getPrefix() != null) {
                    int step = 3;//group by three
                    // decimalIndex - 1 is the last integer digit, so pos is the first digit of the
                    // rightmost group of three; for example, separator at 5 gives pos 2.
                    int pos = decimalIndex - 1 - step + 1;
                    // The condition pos > start keeps a separator from ever being placed before
                    // the first digit.
                    while (pos > start) {
                        StringToken groupToken = new StringToken(style.getPrefix().charValue());
                        groupToken.setCanPutCursorAfter(false);
                        groupToken.setCanPutCursorBefore(false);
                        result.add(pos, NodeFactory.createNode(metrics, groupToken));
                        // Every insertion shifts the rest of the run right, so end and
                        // decimalIndex move with it; the fractional pass below and the i reset
                        // rely on these shifted values.
                        end++;
                        decimalIndex++;
                        // After the first group of three, Indian style switches to groups of two
                        // for the remaining higher digits.
                        if (style.isEnabled()) {
                            step = 2;//indian style
                        }
                        pos = pos - step;
                    }
                }

                // group digits after the decimal separator
                if (foundDecimal && style.getSuffix() != null) {
                    int step = 3; //group by three
                    // Groups left to right after the separator. For "0.1234567" (decimal at 1, end
                    // 8), inserts go at 5 and then 9, giving "0.123 456 7"; the +1 in each step
                    // accounts for the box just inserted.
                    int pos = decimalIndex + 1 + step;
                    while (pos <= end) {
                        StringToken groupToken = new StringToken(style.getSuffix().charValue());
                        groupToken.setCanPutCursorAfter(false);
                        groupToken.setCanPutCursorBefore(false);
                        result.add(pos, NodeFactory.createNode(metrics, groupToken));
                        end++;
                        pos = pos + 1 + step;
                    }
                }
                // Element end + 1 is known not to be a constant, so the for loop's i++ stepping
                // past it skips nothing that could start a run.
                i = end + 1;
            }
        }
    }

    private FileNotFoundException getMissingFile() {
        return null;
    }

    protected Number getNumber() {
        return null;
    }

    public Double getDouble() {
        return null;
    }
}
