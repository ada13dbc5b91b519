/*
 * Lays out a superscript group as a small box on top of the element before it. The box holds the
 * group's opening token, its inner items and its closing token. parseSuperscript reads the group
 * from the token row and appends the view to the caller's list.
 */
package app.math.layout.view;

import app.math.matrix.Row;
import app.calc.parser.ItemBuilder;
import app.calc.parser.NodeFactory;
import app.render.style.SymbolMetrics;
import app.math.parse.TermParser;
import calc.token.TokenType;
import app.token.Token;
import java.io.ObjectStreamField;
import java.util.ArrayList;

public class SuperscriptView extends LayoutBox
{
    private CharSequence charSequence;


    private SuperscriptView(SymbolMetrics metrics, ArrayList<LayoutElement> itemArray)
    {
        super(metrics, itemArray);
    }


    private ObjectStreamField getObjectStreamField()
    {
        return null;
    }


    public static int parseSuperscript(
        SymbolMetrics metrics,
        Row row,
        ArrayList<LayoutElement> itemArray,
        int index
    )
    {
        // Extraction starts at index itself, so the token at index must be the superscript opener.
        Row ex = TermParser.extractGroup(
            row,
            index,
            TokenType.B_SUPERSCRIPT_OPEN,
            TokenType.B_SUPERSCRIPT_CLOSE
        );

        // The inner items leave out the first and last tokens, which are added back as nodes at
        // both ends.
        ArrayList<LayoutElement> elementArray = ItemBuilder.buildItems(
            metrics,
            ex.subRow(1, ex.size() - 1)
        );

        elementArray.add(0, NodeFactory.createNode(metrics, (Token) ex.get(0)));

        elementArray.add(
            NodeFactory.createNode(
                metrics,
                (Token) ex.get(ex.size() - 1)
            )
        );

        SuperscriptView view = new SuperscriptView(
            metrics,
            elementArray
        );

        view.setPlacement(Placement.TOP_OF_PREVIOUS);
        view.setSizeLevel(3);

        itemArray.add(view);

        // For a 5-token group at index 7 this returns 11, the position of the group's last token.
        return index + ex.size() - 1;
    }
}
