package com.solriria.calc.casio.retro.view.calcbutton;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text part of a keypad key: its main label, or its SHIFT or ALPHA label. Key labels are written
 * into views of this type only (see app.view.button.MultiButtonView).
 */
public class CalcTextView extends AppCompatTextView {

    /** Creates a label view in code. */
    public CalcTextView(Context context) {
        super(context);
    }

    /** Creates a label view from a layout. */
    public CalcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
