package com.solriria.calc.casio.retro.view.display;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import app.view.ScrollTarget;

/**
 * Horizontal scroll container for a calculator line. Display views scroll it through
 * {@link ScrollTarget} to keep their cursor in sight.
 */
public class DisplayScrollView extends HorizontalScrollView implements ScrollTarget {

    /**
     * Creates the view from code.
     */
    public DisplayScrollView(Context context) {
        super(context);
    }

    /**
     * Creates the view from a layout.
     */
    public DisplayScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
