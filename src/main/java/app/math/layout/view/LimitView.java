/*
 * Lays out a limit call. The parts are the call's opening delimiter, a Limit label with an x →
 * target line beneath it, the bounded expression, and the closing delimiter. parseLimit extracts
 * the group and its two bracketed terms from the token row, builds a LayoutBox for each, and
 * passes them to the private constructor. The constructor builds the label row through buildLimit.
 * The target box is held in a field because buildLimit reads it and inserts into it.
 */
package app.math.layout.view;

import app.math.matrix.Row;
import app.calc.parser.ItemBuilder;
import app.calc.parser.NodeFactory;
import app.render.style.SymbolMetrics;
import app.math.parse.TermParser;
import calc.token.TokenType;
import app.token.StringToken;
import app.token.Token;
import draviren.symbols.Variables;
import java.io.FileNotFoundException;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

public class LimitView extends LayoutBox
{
    private OutOfMemoryError outOfMemoryError;
    protected Runtime runtime;
    protected InvalidMarkException invalidMarkException;
    protected ThreadLocal threadLocal;
    /**
     * Must be assigned before buildLimit runs in the constructor, because buildLimit inserts
     * children into this box.
     */
    private final LayoutBox target;


    private LimitView(
        SymbolMetrics metrics,
        SymbolBox head,
        LayoutBox bound,
        LayoutBox target,
        SymbolBox tail
    )
    {
        super(metrics);

        this.target = target;

        // Display order is opening delimiter, label row with target, bound term, closing
        // delimiter.
        addChild(head);

        addChild(buildLimit());
        addChild(bound);
        addChild(tail);
    }


    private RowBox buildLimit()
    {
        RowBox rowBox = new RowBox(metrics);

        rowBox.addChild(NodeFactory.createNode(metrics, new StringToken("Limit")));
        rowBox.setAlignment(0);

        SymbolBox arrow = new SymbolBox(metrics);

        arrow.setKind(SymbolBox.SymbolKind.RIGHT_ARROW);
        arrow.setReferenceText("M");

        // Two inserts at position 0 put the variable first and the arrow second, so the box reads
        // x → followed by its original items.
        target.insertChild(0, arrow);
        target.insertChild(0, NodeFactory.createNode(metrics, Variables.createX()));
        // Size level 3 renders the target smaller beneath the label.
        target.setSizeLevel(3);

        rowBox.addChild(target);

        // Child 1 is the target box, so the label row is baselined on the target and not on the
        // Limit text.
        rowBox.setBaselineChild(1);

        return rowBox;
    }


    private FileNotFoundException getFileNotFoundException()
    {
        return null;
    }


    public static int parseLimit(
        SymbolMetrics metrics,
        Row row,
        ArrayList<LayoutElement> itemArray,
        Token head,
        int index
    )
    {
        // Unlike the derivative and bounds views, this group must open with B_INT_OPEN and close
        // with B_INT_CLOSE.
        Row defWithParens = TermParser.extractGroup(
            row,
            index + 1,
            TokenType.B_INT_OPEN,
            TokenType.B_INT_CLOSE
        );

        Row bound = TermParser.extractGroup(
            defWithParens,
            1,
            TokenType.B_TERM_OPEN,
            TokenType.B_TERM_CLOSE
        );

        // The target term is sought one token past the bound term: a 2-token bound puts it at 1 +
        // 2 + 1 = 4.
        int location = 1 + bound.size() + 1;

        Row target = TermParser.extractGroup(
            defWithParens,
            location,
            TokenType.B_TERM_OPEN,
            TokenType.B_TERM_CLOSE
        );

        SymbolBox firstSymbol = NodeFactory.createNode(metrics, head);
        SymbolBox secondSymbol = NodeFactory.createNode(
            metrics,
            (Token) defWithParens.get(0)
        );

        LayoutBox boundBox = new LayoutBox(
            metrics,
            ItemBuilder.buildItems(metrics, bound)
        );

        LayoutBox targetBox = new LayoutBox(
            metrics,
            ItemBuilder.buildItems(metrics, target)
        );

        SymbolBox lastSymbol = NodeFactory.createNode(
            metrics,
            (Token) defWithParens.get(defWithParens.size() - 1)
        );

        itemArray.add(
            new LimitView(
                metrics,
                secondSymbol,
                boundBox,
                targetBox,
                lastSymbol
            )
        );

        // The caller resumes at index plus the group's size.
        return index + defWithParens.size();
    }
}
