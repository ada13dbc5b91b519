/*
 * Lays out a bracketed expression that has two stacked bounds. The parts are an opening delimiter,
 * a main term, a column with an upper and a lower term split by a horizontal line, and a closing
 * delimiter. parseBounds is the entry point: it pulls the delimited group and its three bracketed
 * terms out of a token row, turns each term into a LayoutBox through ItemBuilder, builds the view
 * and returns where the caller should resume. The private constructor keeps the upper and lower
 * boxes in fields because buildBounds reads them while the children are being added.
 */
package app.math.layout.view;

import app.math.matrix.Row;
import app.calc.parser.ItemBuilder;
import app.calc.parser.NodeFactory;
import app.render.style.SymbolMetrics;
import app.math.parse.TermParser;
import calc.token.TokenType;
import app.token.Token;
import math.layout.symbols.PairedSymbol;
import java.util.ArrayList;

public class DelimitedView extends LayoutBox
{
    protected Long longValue;
    /**
     * Upper bound box; buildBounds shrinks it and places it above the line, so it must be set
     * before that method runs.
     */
    private final LayoutElement top;
    private final LayoutElement bottom;


    private DelimitedView(
        SymbolMetrics metrics,
        LayoutElement left,
        LayoutElement bLeft,
        LayoutElement bTop,
        LayoutElement bBottom,
        LayoutElement right
    )
    {
        super(metrics);

        // Both fields are assigned before addChild(buildBounds()) below, because buildBounds would
        // otherwise receive null boxes.
        top = bTop;
        bottom = bBottom;

        // Children go in display order: left delimiter, main term, stacked bounds, right
        // delimiter.
        addChild(left);
        addChild(bLeft);
        addChild(buildBounds());
        addChild(right);
    }


    private LayoutElement buildBounds()
    {
        // Both bounds drop to size level 1, so they render smaller than the main term beside them.
        top.setSizeLevel(1);
        bottom.setSizeLevel(1);

        RowBox rowBox = new RowBox(metrics);

        rowBox.addChild(top);
        SymbolBox line = NodeFactory.createHorizontalLine(metrics);
        rowBox.addChild(line);
        rowBox.addChild(bottom);

        // Child 1 is the line added between the two bounds, so the column is aligned on the line
        // and not on either bound.
        rowBox.setBaselineChild(1);
        rowBox.setAlignment(1);

        rowBox.setLayoutAdjuster(
            new BoxAdjuster() {

                @Override
                public void adjust(LayoutElement element)
                {
                    // Left and right padding come from VERT_TERM_PADDING at the row's own size
                    // level, and top and bottom padding are kept as they were.
                    int widthPadding = element.getMetrics().getSizeAtDepth(
                        SymbolMetrics.SizeKey.VERT_TERM_PADDING,
                        element.getSizeLevel()
                    );

                    element.setPadding(
                        widthPadding,
                        element.getPaddingTop(),
                        widthPadding,
                        element.getPaddingBottom()
                    );
                }
            }
        );

        return rowBox;
    }


    public static int parseBounds(
        SymbolMetrics metrics,
        Row row,
        ArrayList<LayoutElement> itemArray,
        int index
    )
    {
        // The token after index opens the group, and PairedSymbol gives its matching close kind,
        // so any paired delimiter works here.
        TokenType openKind = ((Token) row.get(index + 1)).getKind();

        Row defWithParens = TermParser.extractGroup(
            row,
            index + 1,
            openKind,
            PairedSymbol.getPairedClose(openKind)
        );

        // Each term is sought one token past the end of the one before it: a main term of 3 tokens
        // puts the search for bTop at 1 + 3 + 1 = 5.
        int location = 1;

        Row main = TermParser.extractGroup(
            defWithParens,
            location,
            TokenType.B_TERM_OPEN,
            TokenType.B_TERM_CLOSE
        );

        location += (main.size() + 1);

        Row bTop = TermParser.extractGroup(
            defWithParens,
            location,
            TokenType.B_TERM_OPEN,
            TokenType.B_TERM_CLOSE
        );

        location += (bTop.size() + 1);

        Row bBottom = TermParser.extractGroup(
            defWithParens,
            location,
            TokenType.B_TERM_OPEN,
            TokenType.B_TERM_CLOSE
        );

        LayoutBox mainBox = new LayoutBox(
            metrics,
            ItemBuilder.buildItems(metrics, main)
        );

        LayoutBox bTopBox = new LayoutBox(
            metrics,
            ItemBuilder.buildItems(metrics, bTop)
        );

        LayoutBox bBottomBox = new LayoutBox(
            metrics,
            ItemBuilder.buildItems(metrics, bBottom)
        );

        itemArray.add(
            new DelimitedView(
                metrics,
                NodeFactory.createNode(metrics, (Token) defWithParens.get(0)),
                mainBox,
                bTopBox,
                bBottomBox,
                NodeFactory.createNode(
                    metrics,
                    (Token) defWithParens.get(defWithParens.size() - 1)
                )
            )
        );

        // Returns index plus the size of the whole delimited group: with the head at 4 and a
        // 12-token group, the caller resumes at 16.
        return index + defWithParens.size();
    }


    public ClassLoader getClassLoader()
    {
        return null;
    }


    protected OutOfMemoryError getOutOfMemoryError()
    {
        return null;
    }
}
