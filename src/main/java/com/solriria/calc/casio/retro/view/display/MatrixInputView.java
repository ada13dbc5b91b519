package com.solriria.calc.casio.retro.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Input line of the matrix and statistics editors: the calculator line in which the selected
 * cell's expression is edited. Tapping it places the cursor.
 */
public class MatrixInputView extends CalcDisplayView {

    /**
     * Creates the view from a layout.
     */
    public MatrixInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableGestureDetector(true);
    }
}
