/*
 * Lays out a derivative written as a function call. It shows a d over dx fraction, the call's
 * opening delimiter, the differentiated term, an x= evaluation point set below that term, and the
 * closing delimiter. parseDerivative extracts the delimited group after the head token and its two
 * bracketed terms. It builds the pieces into one list in display order and wraps them in a
 * DerivativeView, which it appends to the caller's list.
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
import math.layout.symbols.PairedSymbol;
import java.io.SequenceInputStream;
import java.nio.LongBuffer;
import java.util.ArrayList;

public class DerivativeView extends LayoutBox
{
    private ThreadLocal threadLocal;
    private CloneNotSupportedException cloneNotSupportedException;


    private DerivativeView(SymbolMetrics metrics, ArrayList<LayoutElement> list)
    {
        super(metrics, list);
    }


    public static int parseDerivative(
        SymbolMetrics metrics,
        Row vector,
        ArrayList<LayoutElement> itemArray,
        Token head,
        int index
    )
    {
        // The closing kind comes from the opening token through PairedSymbol, so the group may use
        // any paired delimiter.
        TokenType openKind = ((Token) vector.get(index + 1)).getKind();

        Row defWithParens = TermParser.extractGroup(
            vector,
            index + 1,
            openKind,
            PairedSymbol.getPairedClose(openKind)
        );

        Row def = TermParser.extractGroup(
            defWithParens,
            1,
            TokenType.B_TERM_OPEN,
            TokenType.B_TERM_CLOSE
        );

        // The second term starts one token past the first: 1 for the opening delimiter, plus the
        // first term's size, plus 1 more, so a 4-token term puts it at 6.
        int location = 1 + def.size() + 1;

        Row index2 = TermParser.extractGroup(
            defWithParens,
            location,
            TokenType.B_TERM_OPEN,
            TokenType.B_TERM_CLOSE
        );

        ArrayList<LayoutElement> elementArray = new ArrayList<LayoutElement>();

        // The order of this list is the left-to-right display order.
        elementArray.add(buildDifferential(metrics));
        elementArray.add(NodeFactory.createNode(metrics, (Token) defWithParens.get(0)));
        elementArray.add(new LayoutBox(metrics, ItemBuilder.buildItems(metrics, def)));
        elementArray.add(buildAssignment(metrics, index2));

        elementArray.add(
            NodeFactory.createNode(
                metrics,
                (Token) defWithParens.get(defWithParens.size() - 1)
            )
        );

        itemArray.add(new DerivativeView(metrics, elementArray));

        // The caller resumes at index plus the group's size, which skips the whole delimited call.
        return index + defWithParens.size();
    }


    private static LayoutElement buildAssignment(
        SymbolMetrics metrics,
        Row row
    )
    {
        ArrayList<LayoutElement> elementArray = ItemBuilder.buildItems(
            metrics,
            row
        );

        // The literal x= label goes in front, so the evaluation point reads as x= followed by its
        // own items.
        elementArray.add(0, NodeFactory.createNode(metrics, new StringToken("x=")));

        LayoutBox box = new LayoutBox(metrics, elementArray);

        // This box sits below the element before it and uses size level 0.
        box.setPlacement(Placement.BELOW_THE_PREVIOUS);
        box.setSizeLevel(0);

        return box;
    }


    private static RowBox buildDifferential(SymbolMetrics metrics)
    {
        ArrayList<LayoutElement> elementArray = new ArrayList<>();

        // The fraction is d above a horizontal line above dx; the line is child 1, and the
        // baseline set below points to it, so the fraction aligns on its line.
        elementArray.add(new SymbolBox(metrics, new StringToken("d")));

        SymbolBox box = new SymbolBox(metrics);

        box.setKind(SymbolBox.SymbolKind.HORIZONTAL_LINE);
        box.setLayoutSize(new LayoutSize.Fixed(-1, -2));

        elementArray.add(box);
        elementArray.add(new SymbolBox(metrics, new StringToken("dx")));

        RowBox rowBox = new RowBox(metrics, elementArray);

        rowBox.setAlignment(1);
        rowBox.setBaselineChild(1);

        return rowBox;
    }


    public LongBuffer getLongBuffer()
    {
        return null;
    }


    protected Exception getException()
    {
        return null;
    }


    public SequenceInputStream getSequenceInputStream()
    {
        return null;
    }
}
