/*
 * Lays out an operator call as the head symbol, the call's opening delimiter, a first term set
 * smaller below the element before it, a second term in normal placement, and the closing
 * delimiter. parseOperator extracts the group and its two bracketed terms from the token row. It
 * wraps the pieces in an OperatorView and appends that to the caller's list.
 */
package app.math.layout.view;

import app.math.matrix.Row;
import app.calc.parser.ItemBuilder;
import app.calc.parser.NodeFactory;
import app.render.style.SymbolMetrics;
import app.math.parse.TermParser;
import calc.token.TokenType;
import app.token.Token;
import java.nio.BufferOverflowException;
import java.util.ArrayList;

public class OperatorView extends LayoutBox
{
    private BufferOverflowException bufferOverflowException;


    private OperatorView(SymbolMetrics metrics, ArrayList<LayoutElement> itemArray)
    {
        super(metrics, itemArray);
    }


    private SecurityException getSecurityException()
    {
        return null;
    }


    public static int parseOperator(
        SymbolMetrics metrics,
        Row row,
        ArrayList<LayoutElement> itemArray,
        Token head,
        int index
    )
    {
        // The group must open with B_INT_OPEN and close with B_INT_CLOSE.
        Row defWithParens = TermParser.extractGroup(
            row,
            index + 1,
            TokenType.B_INT_OPEN,
            TokenType.B_INT_CLOSE
        );

        Row def = TermParser.extractGroup(
            defWithParens,
            1,
            TokenType.B_TERM_OPEN,
            TokenType.B_TERM_CLOSE
        );

        // The second term is sought one token past the first: a 3-token first term puts it at 1 +
        // 3 + 1 = 5.
        int location = 1 + def.size() + 1;

        Row index2 = TermParser.extractGroup(
            defWithParens,
            location,
            TokenType.B_TERM_OPEN,
            TokenType.B_TERM_CLOSE
        );

        LayoutBox defBox = new LayoutBox(
            metrics,
            ItemBuilder.buildItems(metrics, def)
        );

        // The first term sits below the element before it, at size level 3.
        defBox.setPlacement(Placement.BELOW_THE_PREVIOUS);
        defBox.setSizeLevel(3);

        LayoutBox index2Box = new LayoutBox(
            metrics,
            ItemBuilder.buildItems(metrics, index2)
        );

        ArrayList<LayoutElement> elementArray = new ArrayList<>();

        // Here the head token itself is drawn, as a plain SymbolBox, ahead of the delimiter.
        elementArray.add(new SymbolBox(metrics, head));
        elementArray.add(NodeFactory.createNode(metrics, (Token) defWithParens.get(0)));
        elementArray.add(defBox);
        elementArray.add(index2Box);
        elementArray.add(
            NodeFactory.createNode(
                metrics,
                (Token) defWithParens.get(defWithParens.size() - 1)
            )
        );

        itemArray.add(new OperatorView(metrics, elementArray));

        // The caller resumes at index plus the group's size.
        return index + defWithParens.size();
    }


    protected NoSuchFieldException getNoSuchFieldException()
    {
        return null;
    }
}
