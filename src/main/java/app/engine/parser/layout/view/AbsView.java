package app.engine.parser.layout.view;

import app.calc.parser.NodeFactory;
import app.math.layout.view.LayoutBox;
import app.math.layout.view.LayoutElement;
import app.math.layout.view.LayoutSize;
import app.math.layout.view.SymbolBox;
import app.math.matrix.Row;
import app.render.style.SymbolMetrics;
import app.token.Token;
import calc.token.TokenType;

import java.util.ArrayList;

/**
 * Absolute value: the contents between two vertical bars as tall as the contents. The row holds
 * it as a FUN_ABS head followed by a B_ABS_OPEN ... B_ABS_CLOSE group, whose bracket tokens are
 * drawn as the bars; a group of another kind gets drawn bars of its own.
 */
public class AbsView extends LayoutBox {

    private AbsView(SymbolMetrics metrics, ArrayList<LayoutElement> items) {
        super(metrics, items);
    }

    /**
     * Builds the absolute value whose FUN_ABS head is at {@code index} and adds it to
     * {@code itemArray}. A head with no group after it becomes a plain symbol.
     *
     * @return the index of the last token used
     */
    public static int parseAbs(SymbolMetrics metrics, Row row, ArrayList<LayoutElement> itemArray, int index) {
        Token head = row.get(index);
        Row group = GroupReader.groupAfter(row, index);
        if (group == null) {
            itemArray.add(NodeFactory.createNode(metrics, head));
            return index;
        }
        boolean barTokens = group.get(0).getKind() == TokenType.B_ABS_OPEN;
        ArrayList<LayoutElement> items = new ArrayList<>();
        items.add(GroupReader.anchor(metrics, head));
        items.add(NodeFactory.createNode(metrics, group.get(0)));
        if (!barTokens) {
            items.add(bar(metrics));
        }
        items.add(GroupReader.box(metrics, GroupReader.interior(group)));
        Token close = GroupReader.closing(group);
        if (!barTokens || close == null) {
            items.add(bar(metrics));
        }
        if (close != null) {
            items.add(NodeFactory.createNode(metrics, close));
        }
        itemArray.add(new AbsView(metrics, items));
        return index + group.size();
    }

    /**
     * A vertical bar as tall as the row it stands in.
     */
    private static SymbolBox bar(SymbolMetrics metrics) {
        SymbolBox bar = new SymbolBox(metrics, SymbolBox.SymbolKind.VERTICAL_LINE);
        bar.setText(".");
        bar.setLayoutSize(new LayoutSize.Fixed(LayoutSize.WRAP_CONTENT, LayoutSize.MATCH_PARENT));
        return bar;
    }
}
