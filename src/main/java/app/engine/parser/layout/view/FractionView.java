package app.engine.parser.layout.view;

import app.calc.parser.NodeFactory;
import app.math.layout.view.BoxAdjuster;
import app.math.layout.view.LayoutBox;
import app.math.layout.view.LayoutElement;
import app.math.layout.view.RowBox;
import app.math.matrix.Row;
import app.math.parse.TermParser;
import app.render.style.SymbolMetrics;
import calc.token.TokenType;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacked fraction: numerator over a bar over denominator, centred, with the bar on the math axis
 * of the surrounding text. The row holds it as B_FRACTION_OPEN, the numerator term, the fraction
 * operator, the denominator term and B_FRACTION_CLOSE.
 */
public class FractionView extends LayoutBox {

    private FractionView(SymbolMetrics metrics, LayoutElement open, LayoutElement numerator,
                         LayoutElement denominator, LayoutElement close) {
        super(metrics);
        numerator.setSizeLevel(1);
        denominator.setSizeLevel(1);
        BoxAdjuster sidePadding = new BoxAdjuster() {
            @Override
            public void adjust(LayoutElement element) {
                // Numerator and denominator stand in from the bar's ends.
                int padding = element.getMetrics().getSizeAtDepth(
                        SymbolMetrics.SizeKey.HOR_SYMBOL_PADDING, element.getSizeLevel());
                element.setPadding(padding, element.getPaddingTop(), padding, element.getPaddingBottom());
            }
        };
        numerator.setLayoutAdjuster(sidePadding);
        denominator.setLayoutAdjuster(sidePadding);

        RowBox stack = new RowBox(metrics);
        stack.addChild(numerator);
        stack.addChild(NodeFactory.createHorizontalLine(metrics));
        stack.addChild(denominator);
        stack.setAlignment(RowBox.ALIGN_CENTER);
        // The bar's baseline is the text line, so the bar sits on the math axis.
        stack.setBaselineChild(1);
        stack.setLayoutAdjuster(new BoxAdjuster() {
            @Override
            public void adjust(LayoutElement element) {
                // A little space between the fraction and its neighbours.
                int padding = element.getMetrics().getSizeAtDepth(
                        SymbolMetrics.SizeKey.HOR_TEXT_PADDING, element.getSizeLevel());
                element.setPadding(padding, element.getPaddingTop(), padding, element.getPaddingBottom());
            }
        });

        addChild(open);
        addChild(stack);
        if (close != null) {
            addChild(close);
        }
    }

    /**
     * Builds the fraction whose B_FRACTION_OPEN token is at {@code index} and adds it to
     * {@code itemArray}.
     *
     * @return the index of the fraction's last token
     */
    public static int parseFraction(SymbolMetrics metrics, Row row, ArrayList<LayoutElement> itemArray,
                                    int index) {
        Row group = TermParser.extractGroup(row, index, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
        List<Row> terms = GroupReader.terms(group);
        itemArray.add(new FractionView(
                metrics,
                NodeFactory.createNode(metrics, group.get(0)),
                GroupReader.box(metrics, GroupReader.term(terms, 0)),
                GroupReader.box(metrics, GroupReader.term(terms, 1)),
                GroupReader.closeBox(metrics, group)));
        return index + group.size() - 1;
    }
}
