/*
 * Contract for a matrix editor: per-cell calculator views, matrix data and the selected cell.
 */
package app.display.util;

import app.display.cursor.CalculatorView;
import app.math.matrix.Matrix2;

public interface MatrixSelection {
    CalculatorView getCell(int row, int col);

    void setMatrix(Matrix2 matrix);

    void setSelected(int row, int col);
}
