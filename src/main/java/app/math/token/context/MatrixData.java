package app.math.token.context;

/**
 * Size of a matrix or vector written out in a token row. The function token that opens such a
 * matrix implements it, and the math display reads the row and column counts from it.
 */
public interface MatrixData {
    /**
     * Returns the number of rows.
     */
    int getRowCount();

    /**
     * Returns the number of columns.
     */
    int getColumnCount();
}
