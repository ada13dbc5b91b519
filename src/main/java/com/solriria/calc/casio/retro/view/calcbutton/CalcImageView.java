package com.solriria.calc.casio.retro.view.calcbutton;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Icon part of a keypad key (cursor arrows, root, power). A key label whose main slot is a drawable
 * id is shown in a view of this type (see app.view.button.MultiButtonView).
 */
public class CalcImageView extends AppCompatImageView {

    /** Creates an icon view in code. */
    public CalcImageView(Context context) {
        super(context);
    }

    /** Creates an icon view from a layout. */
    public CalcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates an icon view from a layout with a default style attribute. */
    public CalcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
