package app.engine.parser.layout.view;

import app.calc.parser.NodeFactory;
import app.math.layout.view.LayoutBox;
import app.math.layout.view.LayoutElement;
import app.math.layout.view.SymbolBox;
import app.math.matrix.Row;
import app.render.style.SymbolMetrics;
import app.token.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * Indefinite integral "∫ expression dx". The row holds it as a FUN_UNDEFINED_INTEGRATE head
 * followed by a bracket group whose first term is the expression and whose optional second term
 * is the variable (x when there is none). The head token is the integral sign itself.
 */
public class IntegralView extends LayoutBox {

    private IntegralView(SymbolMetrics metrics, ArrayList<LayoutElement> items) {
        super(metrics, items);
    }

    /**
     * Builds the integral whose head is at {@code index} and adds it to {@code itemArray}. Like
     * the sum and product views, it returns the index of the first token it did not use, so the
     * caller must not step past it again.
     *
     * @return the index after the integral's last token
     */
    public static int parseIntegral(SymbolMetrics metrics, Row row, ArrayList<LayoutElement> itemArray,
                                    Token head, int index) {
        SymbolBox sign = new SymbolBox(metrics, head);
        sign.setKind(SymbolBox.SymbolKind.INTEGRAL);
        sign.setReferenceText("1");
        Row group = GroupReader.groupAfter(row, index);
        if (group == null) {
            itemArray.add(sign);
            return index + 1;
        }
        List<Row> terms = GroupReader.terms(group);
        ArrayList<LayoutElement> items = new ArrayList<>();
        items.add(sign);
        items.add(NodeFactory.createNode(metrics, group.get(0)));
        items.add(GroupReader.box(metrics, GroupReader.term(terms, 0)));
        items.add(GroupReader.differential(metrics, terms.size() > 1 ? terms.get(1) : null));
        if (GroupReader.closing(group) != null) {
            items.add(GroupReader.closeBox(metrics, group));
        }
        itemArray.add(new IntegralView(metrics, items));
        return index + group.size() + 1;
    }
}
