/*
 * Builds the single SymbolBox views for individual tokens. createNode first hands empty blocks and
 * non-empty term brackets to dedicated builders, then picks a padded view for operators or a plain
 * box for the rest, with constants given a width adjuster. A second pass sets drawing kind and
 * text per token kind, drawing some text from the SymbolMetrics style. The other builders produce
 * bracket, parenthesis and line boxes with fixed layout offsets.
 */
package app.calc.parser;

import app.render.style.SymbolMetrics;
import app.math.layout.view.BoxAdjuster;
import app.math.layout.view.LayoutElement;
import app.math.layout.view.LayoutSize;
import app.math.layout.view.PaddedSymbolView;
import app.math.layout.view.SymbolBox;
import app.token.Token;
import app.math.operator.AbstractOperator;
import draviren.symbols.Constant;

import java.io.UnsupportedEncodingException;

/**
 * Creates {@link LayoutElement} instance
 */
public class NodeFactory {
    public Thread thread;
    public UnsupportedEncodingException encodingError;
    private NumberFormatException formatError;

    /**
     * Builds a box with no token, so ItemBuilder's separator test returns false for it.
     */
    public static SymbolBox createHorizontalLine(SymbolMetrics metrics) {
        SymbolBox symbolBox = new SymbolBox(metrics);
        symbolBox.setKind(SymbolBox.SymbolKind.HORIZONTAL_LINE);
        symbolBox.setLayoutSize(new LayoutSize.Offset(-1, -2));
        return symbolBox;
    }

    /**
     * Token kinds handled early return at once; the rest fall through to the generic construction
     * and then the per-kind adjustments.
     */
    public static SymbolBox createNode(SymbolMetrics metrics, Token token) {
        switch (token.getKind()) {
            case EMPTY_BLOCK:
                return createEmptyBlock(metrics, token);
            case B_TERM_OPEN:
                // A term bracket with an empty symbol gets no bracket shape; it falls through and
                // becomes an ordinary box below.
                if (!(token.getSymbol().isEmpty())) {
                    return createLeftBracket(metrics, token);
                }
                break;
            case B_TERM_CLOSE:
                if (!(token.getSymbol().isEmpty())) {
                    return createRightBracket(metrics, token);
                }
                break;
            default:
                // do nothing
        }
        SymbolBox box;
        // Operators get the padded view, and only non-operator tokens can receive the constant
        // adjuster, because it sits in the else branch.
        if (token instanceof AbstractOperator) {
            box = new PaddedSymbolView(metrics, token);
        } else {
            box = new SymbolBox(metrics, token);
            if (token instanceof Constant) {
                // After layout, the adjuster replaces the node's width with the horizontal symbol
                // padding for its size level, keeping x, y and height as they were.
                box.setLayoutAdjuster(new BoxAdjuster() {
                    @Override
                    public void adjust(LayoutElement node) {
                        int width = node.getMetrics().getSizeAtDepth(SymbolMetrics.SizeKey.HOR_SYMBOL_PADDING, node.getSizeLevel());
                        node.setBounds(node.getX(), node.getY(), width, node.getHeight());
                    }
                });
            }
        }
        // This second switch applies to whichever box was chosen above, padded or plain.
        switch (token.getKind()) {
            case OPERATOR_RULE:
                box.setKind(SymbolBox.SymbolKind.RIGHT_ARROW);
                box.setText("..");
                break;
            case OPERATOR_DOT_PRODUCT:
                box.setKind(SymbolBox.SymbolKind.DOT);
                box.setText("M");
                break;
            case TERM_SEPARATOR:
                box.setText(", ");
                break;
            case DECIMAL_SEPARATOR:
                // The decimal separator's text comes from the style, which also supplies the group
                // characters ItemBuilder inserts, so both follow one style setting.
                box.setText(Character.toString(metrics.getStyle().getSeparator()));
                break;
            case B_ABS_OPEN:
                // use vertical line
                box.setLayoutSize(new LayoutSize.Offset(-2, -1));
                box.setKind(SymbolBox.SymbolKind.VERTICAL_LINE);
                box.setText(".");
                break;
            case B_ABS_CLOSE:
                // use vertical line
                box.setLayoutSize(new LayoutSize.Offset(-2, -1));
                box.setKind(SymbolBox.SymbolKind.VERTICAL_LINE);
                box.setText(".");
                break;
            case OPERATOR_DIV:
                // Division text is taken from the style rather than fixed here.
                box.setText(metrics.getStyle().getText());
                break;
            default:
                // do nothing
        }
        return box;
    }


    /**
     * createNode sends only non-empty B_TERM_OPEN tokens here, so term brackets are drawn as
     * square brackets.
     */
    public static SymbolBox createLeftBracket(SymbolMetrics metrics, Token token) {
        SymbolBox symbolBox = new SymbolBox(metrics, token);
        symbolBox.setKind(SymbolBox.SymbolKind.LEFT_SQR_BRACKET);
        symbolBox.setLayoutSize(new LayoutSize.Offset(-2, -1));
        symbolBox.setText("[");
        return symbolBox;
    }

    /**
     * Create left parenthesis
     */
    public static SymbolBox createLeftParen(SymbolMetrics metrics, Token token) {
        // Uses the same offset as the square-bracket builders and differs only in kind and text.
        SymbolBox symbolBox = new SymbolBox(metrics, token);
        symbolBox.setKind(SymbolBox.SymbolKind.LEFT_PARENTHESES);
        symbolBox.setLayoutSize(new LayoutSize.Offset(-2, -1));
        symbolBox.setText("(");
        return symbolBox;
    }

    /**
     * Create right bracket
     */
    public static SymbolBox createRightBracket(SymbolMetrics metrics, Token token) {
        SymbolBox symbolBox = new SymbolBox(metrics, token);
        symbolBox.setKind(SymbolBox.SymbolKind.RIGHT_SQR_BRACKET);
        symbolBox.setLayoutSize(new LayoutSize.Offset(-2, -1));
        symbolBox.setText("]");
        return symbolBox;
    }

    /**
     * Mirror of createLeftParen, with the right-parenthesis kind and a closing parenthesis as
     * text.
     */
    public static SymbolBox createRightParen(SymbolMetrics metrics, Token token) {
        SymbolBox symbolBox = new SymbolBox(metrics, token);
        symbolBox.setKind(SymbolBox.SymbolKind.RIGHT_PARENTHESES);
        symbolBox.setLayoutSize(new LayoutSize.Offset(-2, -1));
        symbolBox.setText(")");
        return symbolBox;
    }

    /**
     * Private, and called in this class only from createNode's EMPTY_BLOCK case.
     */
    private static SymbolBox createEmptyBlock(SymbolMetrics metrics, Token token) {
        SymbolBox symbolBox = new SymbolBox(metrics, token);
        symbolBox.setKind(SymbolBox.SymbolKind.EMPTY_BLOCK);
        symbolBox.setText("8");
        return symbolBox;
    }
}
