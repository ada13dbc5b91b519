/*
 * Lays out matrices and vectors in two forms. One form is written out in the token row as
 * bracketed groups of rows and cells. The other is held as a MatrixValue whose cells are read from
 * its Matrix2. parseMatrixNode is the single entry point and dispatches on the head token's kind.
 * Both builders give each cell its own LayoutBox with padding set by an adjuster, wrap each row of
 * cells in a MatrixRowBox, stack the rows in a GridBox, and put the grid between a left and a
 * right delimiter. The parsers append that result as a plain LayoutBox, not as a MatrixView.
 */
package app.math.layout.view;

import app.math.matrix.Matrix2;
import app.math.matrix.Row;
import app.calc.parser.ItemBuilder;
import app.calc.parser.NodeFactory;
import app.render.style.SymbolMetrics;
import app.math.parse.TermParser;
import calc.token.TokenType;
import app.core.token.context.ExpressionContext;
import app.math.token.context.MatrixData;
import app.token.StringToken;
import app.token.Token;
import app.matrix.model.MatrixValue;
import java.io.FileDescriptor;
import java.util.ArrayList;

public class MatrixView extends LayoutBox
{
    public MatrixView(SymbolMetrics metrics, ArrayList<LayoutElement> itemArray)
    {
        super(metrics, itemArray);
    }


    private UnsupportedClassVersionError getUnsupportedClassVersionError()
    {
        return null;
    }


    public FileDescriptor getFileDescriptor()
    {
        return null;
    }


    @Override
    public void layout()
    {
        super.layout();

        int heightPadding = metrics.getSizeAtDepth(
            SymbolMetrics.SizeKey.VERT_TERM_PADDING,
            getSizeLevel()
        );

        setPadding(
            getPaddingLeft(),
            heightPadding,
            getPaddingRight(),
            heightPadding
        );
    }


    /**
     * The row and column counts come from the head, cast to MatrixData, and not from the tokens,
     * so the loops read exactly that many groups.
     */
    private static int parseMatrix(
        SymbolMetrics metrics,
        Row row,
        ArrayList<LayoutElement> itemArray,
        ExpressionContext head,
        int index
    )
    {
        ArrayList<LayoutElement> rowArray = new ArrayList<>();
        MatrixData matrixData = (MatrixData)head;

        Row defWithParens = TermParser.extractGroup(
            row,
            index + 1,
            TokenType.B_INT_OPEN,
            TokenType.B_INT_CLOSE
        );

        // Rows are consecutive bracketed groups one token apart: a first row group of 7 tokens
        // puts the second at 1 + 7 + 1 = 9.
        int locationR = 1;

        for (int i = 0; i < matrixData.getRowCount(); ++i)
        {
            Row whole = TermParser.extractGroup(defWithParens, locationR, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
            // Cell positions restart at 1 inside each row group and advance the same way as the
            // rows.
            int locationC = 1;
            locationR += (whole.size() + 1);

            ArrayList<LayoutElement> cellArray = new ArrayList<>();

            for (int j = 0; j < matrixData.getColumnCount(); ++j)
            {
                Row cellNodes = TermParser.extractGroup(whole, locationC, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

                locationC += (cellNodes.size() + 1);

                LayoutBox box = new LayoutBox(
                    metrics,
                    ItemBuilder.buildItems(metrics, cellNodes)
                );

                box.setLayoutSize(new MatrixRowBox.CellSize(-2, -2));
                box.setLayoutAdjuster(
                    new BoxAdjuster() {

                        @Override
                        public void adjust(LayoutElement element)
                        {
                            // Horizontal padding scales with the cell's size level through
                            // MATRIX_COLUMN_PADDING. Vertical padding uses VERT_TERM_PADDING at
                            // its base size, with no level.
                            int widthPadding = (
                                (LayoutBox)element
                            ).getMetrics().getSizeAtDepth(
                                SymbolMetrics.SizeKey.MATRIX_COLUMN_PADDING,
                                element.getSizeLevel()
                            );

                            int heightPadding = (
                                (LayoutBox)element
                            ).getMetrics().getSize(
                                SymbolMetrics.SizeKey.VERT_TERM_PADDING
                            );

                            element.setPadding(
                                widthPadding,
                                heightPadding,
                                widthPadding,
                                heightPadding
                            );
                        }
                    });

                cellArray.add(box);
            }

            MatrixRowBox lineBox = new MatrixRowBox(
                metrics,
                cellArray
            );

            lineBox.setLayoutSize(new GridContainer.RowSize(-2, -2));

            rowArray.add(lineBox);
        }

        GridBox gridBox = new GridBox(metrics, rowArray);

        ArrayList<LayoutElement> rowItemArray = new ArrayList<>();

        SymbolBox left;

        // Matrices get square brackets and vectors get parentheses. Any other kind throws here,
        // after the grid has already been built.
        if (head.getKind() == TokenType.FUN_MATRIX)
        {
            left = NodeFactory.createLeftBracket(
                metrics,
                (Token) defWithParens.get(0)
            );
        }
        else if (head.getKind() == TokenType.FUN_VECTOR)
        {
            left = NodeFactory.createLeftParen(metrics, (Token) defWithParens.get(0));
        }
        else
        {
            throw new RuntimeException("Can't create matrix view with type " + head.getKind());
        }

        rowItemArray.add(left);
        rowItemArray.add(gridBox);

        // No else branch is needed, because any other kind has already thrown above.
        if (head.getKind() == TokenType.FUN_MATRIX)
        {
            SymbolBox right = NodeFactory.createRightBracket(
                metrics,
                (Token) defWithParens.get(defWithParens.size() - 1)
            );

            rowItemArray.add(right);
        }
        else if (head.getKind() == TokenType.FUN_VECTOR)
        {
            SymbolBox right = NodeFactory.createRightParen(
                metrics,
                (Token) defWithParens.get(defWithParens.size() - 1)
            );

            rowItemArray.add(right);
        }

        LayoutBox layoutBox = new LayoutBox(
            metrics,
            rowItemArray
        );

        itemArray.add(layoutBox);

        // The caller resumes past the whole delimited group.
        return index + defWithParens.size();
    }


    /**
     * Builds the layout from the value's stored matrix; it consumes no tokens, so it returns the
     * index it was given.
     */
    private static int parseVarMatrix(
        SymbolMetrics metrics,
        ArrayList<LayoutElement> itemArray,
        MatrixValue matrixData,
        int index
    )
    {
        ArrayList<LayoutElement> rowArray = new ArrayList<>();
        Matrix2 matrix = matrixData.getMatrix();

        for (int i = 0; i < matrixData.getRowCount(); ++i)
        {
            // Each row comes back as an array of Rows, one per column, read by j below.
            Row[] whole = matrix.getRow(i);

            ArrayList<LayoutElement> cellArray = new ArrayList<>();

            for (int j = 0; j < matrixData.getColumnCount(); ++j)
            {
                Row cell = whole[j];

                LayoutBox box = new LayoutBox(
                    metrics,
                    ItemBuilder.buildItems(metrics, cell)
                );

                box.setLayoutSize(new MatrixRowBox.CellSize(-2, -2));

                // Cells with no children get no adjuster, so they receive no padding.
                if (box.getChildCount() > 0)
                {
                    box.setLayoutAdjuster(
                        new BoxAdjuster() {

                            @Override
                            public void adjust(LayoutElement element)
                            {
                                int widthPadding = (
                                    (LayoutBox)element
                                ).getMetrics().getSizeAtDepth(
                                    SymbolMetrics.SizeKey.MATRIX_COLUMN_PADDING,
                                    element.getSizeLevel()
                                );

                                int heightPadding = (
                                    (LayoutBox)element
                                ).getMetrics().getSize(
                                    SymbolMetrics.SizeKey.VERT_TERM_PADDING
                                );

                                element.setPadding(
                                    widthPadding,
                                    heightPadding,
                                    widthPadding,
                                    heightPadding
                                );
                            }
                        });
                }

                cellArray.add(box);
            }

            MatrixRowBox lineBox = new MatrixRowBox(metrics, cellArray);

            lineBox.setLayoutSize(new GridContainer.RowSize(-2, -2));

            rowArray.add(lineBox);
        }

        GridBox gridBox = new GridBox(metrics, rowArray);

        ArrayList<LayoutElement> rowItemArray = new ArrayList<>();

        // Held values always get square brackets, for vectors as well as matrices.
        SymbolBox left = NodeFactory.createLeftBracket(metrics, new StringToken("["));

        rowItemArray.add(left);
        rowItemArray.add(gridBox);

        SymbolBox right = NodeFactory.createRightBracket(
            metrics,
            new StringToken("[")
        );

        rowItemArray.add(right);

        LayoutBox layoutBox = new LayoutBox(
            metrics,
            rowItemArray
        );

        itemArray.add(layoutBox);

        return index;
    }


    public static int parseMatrixNode(
        SymbolMetrics metrics,
        Row row,
        ArrayList<LayoutElement> itemArray,
        Token head,
        int index
    )
    {
        // head must be the matching subtype for these casts: an ExpressionContext for the FUN
        // kinds and a MatrixValue for the VAR kinds, or the cast throws ClassCastException.
        switch (head.getKind())
        {
            case FUN_MATRIX:
            case FUN_VECTOR:
                return parseMatrix(
                    metrics,
                    row,
                    itemArray,
                    (ExpressionContext) head,
                    index
                );

            case VAR_MATRIX:
            case VAR_VECTOR:
                return parseVarMatrix(
                    metrics,
                    itemArray,
                    (MatrixValue) head,
                    index
                );

            default:
                // Any other kind is drawn as a single symbol, and the index is returned unchanged.
                SymbolBox box = NodeFactory.createNode(metrics, head);

                itemArray.add(box);

                return index;
        }
    }
}
