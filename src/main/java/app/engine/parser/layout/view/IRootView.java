package app.engine.parser.layout.view;

import app.calc.parser.NodeFactory;
import app.math.layout.view.LayoutBox;
import app.math.layout.view.LayoutElement;
import app.math.layout.view.Placement;
import app.math.matrix.Row;
import app.render.style.SymbolMetrics;
import app.token.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of any index: a small raised index, then a radical sign over the radicand. The row holds
 * it as a FUN_I_SURD head followed by a bracket group with two terms, the index and then the
 * radicand, in the order they are read left to right.
 */
public class IRootView extends SqrtView {

    private IRootView(SymbolMetrics metrics, ArrayList<LayoutElement> leading, LayoutBox radicand,
                      LayoutElement close) {
        super(metrics, leading, radicand, close);
    }

    /**
     * Builds the root whose FUN_I_SURD head is at {@code index} and adds it to {@code itemArray}.
     * A head with no group after it becomes a plain symbol.
     *
     * @return the index of the last token used
     */
    public static int parseIRoot(SymbolMetrics metrics, Row row, ArrayList<LayoutElement> itemArray, int index) {
        Token head = row.get(index);
        Row group = GroupReader.groupAfter(row, index);
        if (group == null) {
            itemArray.add(NodeFactory.createNode(metrics, head));
            return index;
        }
        List<Row> terms = GroupReader.terms(group);
        ArrayList<LayoutElement> leading = new ArrayList<>();
        leading.add(GroupReader.anchor(metrics, head));
        leading.add(NodeFactory.createNode(metrics, group.get(0)));
        LayoutBox indexBox = GroupReader.box(metrics, GroupReader.term(terms, 0));
        indexBox.setSizeLevel(3);
        indexBox.setPlacement(Placement.TOP_OF_PREVIOUS);
        leading.add(indexBox);
        LayoutBox radicand = GroupReader.box(metrics, GroupReader.term(terms, 1));
        itemArray.add(new IRootView(metrics, leading, radicand, GroupReader.closeBox(metrics, group)));
        return index + group.size();
    }
}
