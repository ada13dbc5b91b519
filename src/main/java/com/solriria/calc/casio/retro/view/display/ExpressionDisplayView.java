package com.solriria.calc.casio.retro.view.display;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Read-only calculator line for lists such as the history: it shows a row with the display
 * settings but has no cursor and takes no gestures, so taps go to the list item.
 */
public class ExpressionDisplayView extends CalcDisplayView {

    /**
     * Creates the view from code.
     */
    public ExpressionDisplayView(Context context) {
        super(context);
        makeReadOnly();
    }

    /**
     * Creates the view from a layout.
     */
    public ExpressionDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeReadOnly();
    }

    /**
     * Creates the view from a layout with a default style attribute.
     */
    public ExpressionDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        makeReadOnly();
    }

    private void makeReadOnly() {
        setCursorEnable(false);
        setEnableGestureDetector(false);
        setZoomEnable(false);
    }
}
