package com.solriria.calc.casio.retro.view.display;

import android.content.Context;
import android.util.AttributeSet;

import io.github.kexanie.library.MathView;

/**
 * TeX view for results given as TeX, such as the list of polynomial roots. It opens its
 * horizontal scroll range so a slider can scroll a wide formula.
 */
public class MathDisplayView extends MathView {

    /**
     * Creates the view from a layout.
     */
    public MathDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the width of the whole formula, which may be wider than the view.
     */
    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }
}
