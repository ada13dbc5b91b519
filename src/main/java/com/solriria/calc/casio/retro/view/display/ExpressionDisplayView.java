package com.solriria.calc.casio.retro.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Read-only calculator line for lists such as the history: it shows a row with the display
 * settings but has no cursor and takes no gestures, so taps go to the list item.
 */
public class ExpressionDisplayView extends CalcDisplayView {

    /**
     * Creates the view from a layout.
     */
    public ExpressionDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeReadOnly();
    }

    private void makeReadOnly() {
        setCursorEnable(false);
        setEnableGestureDetector(false);
        setZoomEnable(false);
    }
}
