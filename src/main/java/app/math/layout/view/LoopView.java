/*
 * Lays out sums, products and definite integrals written as function calls. parseLoop maps the
 * head token's kind to a LoopKind and extracts the delimited group with its three or four
 * bracketed terms. When only three terms are given, the variable defaults to x. It then passes one
 * box per term to the private constructor. The constructor builds a column of upper term, large
 * sign and lower term. For integrals it adds d and the variable after the first term; for sums and
 * products it writes variable = value beneath the sign. applyKind chooses the sign from the stored
 * kind, so kind must be set before that call.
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
import app.math.operator.OperatorFactory;
import draviren.symbols.Variables;
import java.nio.CharBuffer;
import java.nio.InvalidMarkException;
import java.util.ArrayList;

public class LoopView extends LayoutBox
{
    public enum LoopKind
    {
        SUMMATION,
        PRODUCT,
        INTEGRAL;
    }


    private CharBuffer charBuffer;
    private Appendable appendable;
    /**
     * Set first in the constructor, because applyKind, called right after, switches on it.
     */
    private final LoopKind kind;


    /**
     * Parameters are positional: parseLoop passes the first term as lowerBound, the variable as
     * upperBound, the term before the last as index, and the last term as exp.
     */
    private LoopView(
        SymbolMetrics metrics,
        LoopKind loopKind,
        SymbolBox body,
        ChildBox lowerBound,
        LayoutElement upperBound,
        ChildBox index,
        ChildBox exp,
        SymbolBox end
    )
    {
        super(metrics);

        kind = loopKind;

        // Both end terms shrink to size level 3 and sit as marks above and below the sign.
        index.setSizeLevel(3);
        exp.setSizeLevel(3);

        SymbolBox offset = new SymbolBox(metrics);

        offset.setLayoutSize(new LayoutSize.Fixed(-2, -2));

        applyKind(offset);

        RowBox lowHigh = new RowBox(metrics);

        // The column holds exp on top, the sign in the middle and index underneath; baselining on
        // child 1 aligns the column on the sign.
        lowHigh.addChild(exp);
        lowHigh.addChild(offset);
        lowHigh.addChild(index);

        lowHigh.setAlignment(1);
        lowHigh.setBaselineChild(1);

        addChild(body);
        addChild(lowHigh);
        addChild(lowerBound);

        // For integrals, the variable follows the first term after a d, giving: delimiter, sign
        // column, first term, d, variable, end.
        switch (loopKind)
        {
            case INTEGRAL:
                addChild(
                    NodeFactory.createNode(
                        metrics,
                        new StringToken("d")
                    )
                );
                addChild(upperBound);
                break;

            case PRODUCT:
            case SUMMATION:
                // For sums and products, the variable and an equals sign go in front of the index
                // box's own items. That box is already in the column, so the lower mark reads
                // variable = value.
                index.insertChild(
                    0,
                    NodeFactory.createNode(
                        metrics,
                        OperatorFactory.equalOperator()
                    )
                );

                index.insertChild(0, upperBound);
                break;
        }

        addChild(end);
    }


    private void applyKind(SymbolBox lowHigh)
    {
        SymbolBox.SymbolKind symbolKind;

        switch (kind)
        {
            case INTEGRAL:
                symbolKind = SymbolBox.SymbolKind.INTEGRAL;
                break;

            case PRODUCT:
                symbolKind = SymbolBox.SymbolKind.PRODUCT;
                break;

            case SUMMATION:
                symbolKind = SymbolBox.SymbolKind.SUMMATION;
                break;

            default:
                return;
        }

        lowHigh.setKind(symbolKind);
        lowHigh.setReferenceText("11");
    }


    public static int parseLoop(
        SymbolMetrics metrics,
        Row row,
        ArrayList<LayoutElement> itemArray,
        Token head,
        int index
    )
    {
        LoopKind loopKind;

        // Any other head kind throws before any tokens are read.
        switch (head.getKind())
        {
            case FUN_DEFINED_INTEGRATE:
                loopKind = LoopKind.INTEGRAL;
                break;

            case FUN_SUM:
                loopKind = LoopKind.SUMMATION;
                break;

            case FUN_PRODUCT:
                loopKind = LoopKind.PRODUCT;
                break;

            default:
                throw new RuntimeException(
                    "Can't create loop view with type=" + head.getKind()
                );
        }

        Row defWithParens = TermParser.extractGroup(
            row,
            index + 1,
            TokenType.B_INT_OPEN,
            TokenType.B_INT_CLOSE
        );

        Row lowerBound = null;

        Row indexParam = TermParser.extractGroup(
            defWithParens,
            1,
            TokenType.B_TERM_OPEN,
            TokenType.B_TERM_CLOSE
        );

        // Terms are one token apart: a 2-token first term puts the search for the second at 1 + 2
        // + 1 = 4.
        int location = (1 + indexParam.size() + 1);

        Row upperBound = TermParser.extractGroup(
            defWithParens,
            location,
            TokenType.B_TERM_OPEN,
            TokenType.B_TERM_CLOSE
        );

        location += (upperBound.size() + 1);

        Row exp = TermParser.extractGroup(
            defWithParens,
            location,
            TokenType.B_TERM_OPEN,
            TokenType.B_TERM_CLOSE
        );

        location += (exp.size() + 1);

        // A fourth term shifts the others: lower bound, upper bound, then the expression
        if (location != defWithParens.size())
        {
            Row exp2 = TermParser.extractGroup(
                defWithParens,
                location,
                TokenType.B_TERM_OPEN,
                TokenType.B_TERM_CLOSE
            );

            // With terms A, B, C, D this yields variable B, index C and exp D, and A stays the
            // first term.
            Row previousExp = exp;

            exp = exp2;

            lowerBound = upperBound;

            upperBound = previousExp;
        }

        if (lowerBound == null)
        {
            // With only three terms, the variable defaults to a row holding just x.
            lowerBound = new Row(
                new Token[] {
                    Variables.createX()
                }
            );
        }

        itemArray.add(
            new LoopView(
                metrics,
                loopKind,
                NodeFactory.createNode(metrics, (Token) defWithParens.get(0)),
                new LayoutBox(
                    metrics,
                    ItemBuilder.buildItems(metrics, indexParam)
                ),
                new LayoutBox(
                    metrics,
                    ItemBuilder.buildItems(metrics, lowerBound)
                ),
                new LayoutBox(
                    metrics,
                    ItemBuilder.buildItems(metrics, upperBound)
                ),
                new LayoutBox(metrics, ItemBuilder.buildItems(metrics, exp)),
                NodeFactory.createNode(
                    metrics,
                    (Token) defWithParens.get(defWithParens.size() - 1)
                )
            )
        );

        // Returns one more than the group size past index: a head at 2 with a 15-token group gives
        // 18.
        return index + defWithParens.size() + 1;
    }


    public Integer getInteger()
    {
        return null;
    }


    public InvalidMarkException getInvalidMarkException()
    {
        return null;
    }
}
