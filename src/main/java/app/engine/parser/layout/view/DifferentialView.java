package app.engine.parser.layout.view;

import app.calc.parser.NodeFactory;
import app.math.layout.view.LayoutBox;
import app.math.layout.view.LayoutElement;
import app.math.layout.view.RowBox;
import app.math.layout.view.SymbolBox;
import app.math.matrix.Row;
import app.render.style.SymbolMetrics;
import app.token.StringToken;
import app.token.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * Derivative "d/dx (expression)": a small d-over-dx fraction, then the expression between
 * parentheses as tall as it. The row holds it as a FUN_DERIVATIVE head followed by a bracket group
 * whose first term is the expression and whose optional second term is the variable (x when
 * there is none).
 */
public class DifferentialView extends LayoutBox {

    private DifferentialView(SymbolMetrics metrics, ArrayList<LayoutElement> items) {
        super(metrics, items);
    }

    /**
     * Builds the derivative whose FUN_DERIVATIVE head is at {@code index} and adds it to
     * {@code itemArray}. A head with no group after it becomes a plain symbol.
     *
     * @return the index of the last token used
     */
    public static int parseDifferential(SymbolMetrics metrics, Row row, ArrayList<LayoutElement> itemArray,
                                        int index) {
        Token head = row.get(index);
        Row group = GroupReader.groupAfter(row, index);
        if (group == null) {
            itemArray.add(NodeFactory.createNode(metrics, head));
            return index;
        }
        List<Row> terms = GroupReader.terms(group);
        ArrayList<LayoutElement> items = new ArrayList<>();
        items.add(GroupReader.anchor(metrics, head));
        items.add(buildOperator(metrics, terms.size() > 1 ? terms.get(1) : null));
        items.add(NodeFactory.createNode(metrics, group.get(0)));
        items.add(NodeFactory.createLeftParen(metrics, null));
        items.add(GroupReader.box(metrics, GroupReader.term(terms, 0)));
        items.add(NodeFactory.createRightParen(metrics, null));
        if (GroupReader.closing(group) != null) {
            items.add(GroupReader.closeBox(metrics, group));
        }
        itemArray.add(new DifferentialView(metrics, items));
        return index + group.size();
    }

    /**
     * Builds "d" over a bar over "d" and the variable; a null variable term shows "dx".
     */
    private static RowBox buildOperator(SymbolMetrics metrics, Row variable) {
        RowBox stack = new RowBox(metrics);
        stack.addChild(new SymbolBox(metrics, new StringToken("d")));
        stack.addChild(NodeFactory.createHorizontalLine(metrics));
        stack.addChild(GroupReader.differential(metrics, variable));
        stack.setAlignment(RowBox.ALIGN_CENTER);
        stack.setBaselineChild(1);
        return stack;
    }
}
