package com.solriria.calc.casio.retro.view.display;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.view.ScrollTarget;

/**
 * Vertical scroll container of the display's lines; the display fragment scrolls it through
 * {@link ScrollTarget} as lines are added and the cursor moves.
 */
public class DisplayListScrollView extends ScrollView implements ScrollTarget {

    /** Creates the view from a layout. */
    public DisplayListScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
