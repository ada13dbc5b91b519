package com.solriria.calc.casio.retro.view.calcbutton;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

/**
 * Icon part of a keypad key (cursor arrows, root, power). A key label whose main slot is a drawable
 * id is shown in a view of this type (see app.view.button.MultiButtonView).
 */
public class CalcImageView extends AppCompatImageView {

    /** Creates an icon view in code. */
    public CalcImageView(Context context) {
        super(context);
    }
}
