package com.solriria.calc.casio.retro.view.matrix;

import android.content.Context;
import android.util.AttributeSet;

import app.display.cursor.CalculatorView;

/**
 * Matrix grid of the solver and table screens, whose cell lines can also be reached directly, for
 * example to type into one of them.
 */
public class MatrixDisplayView extends MatrixView {

    /**
     * Creates the view from code.
     */
    public MatrixDisplayView(Context context) {
        super(context);
    }

    /**
     * Creates the view from a layout.
     */
    public MatrixDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the line showing cell (row, column).
     */
    public CalculatorView getCellView(int row, int column) {
        return getCell(row, column);
    }
}
