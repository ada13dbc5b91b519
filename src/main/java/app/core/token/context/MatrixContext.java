package app.core.token.context;

import app.math.token.context.MatrixData;
import calc.token.TokenType;

/**
 * The head of a matrix (FUN_MATRIX) or vector (FUN_VECTOR) template, which is followed in the row
 * by a bracket group of one term group per row, each holding one term group per cell. It knows the
 * template's row and column counts, from which the display draws the grid, and takes every cell as
 * an argument, row by row.
 */
public class MatrixContext extends ExpressionContext implements MatrixData {
    /**
     * The number of rows of the template.
     */
    private final int rows;
    /**
     * The number of cells in each row.
     */
    private final int columns;

    /**
     * A head of the given kind for rows by columns cells, evaluated as a list. The cursor cannot
     * stand right after it, only in the cells.
     */
    public MatrixContext(TokenType kind, int rows, int columns) {
        super("", "List", kind);
        this.rows = rows;
        this.columns = columns;
        setCanPutCursorAfter(false);
    }

    @Override
    public int getRowCount() {
        return rows;
    }

    @Override
    public int getColumnCount() {
        return columns;
    }

    /**
     * Every cell is one argument, whatever the commas between the rows counted.
     */
    @Override
    public int getArity() {
        return rows * columns;
    }
}
