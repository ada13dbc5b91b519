package com.solriria.calc.casio.retro.view.display;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import app.render.style.SymbolStyle;
import app.settings2.AppSettings;

/**
 * Calculator screen line: a {@link DisplayView} that follows the user's display settings, namely
 * the decimal separator, digit grouping, division sign, font, cursor blinking and cursor
 * auto-scroll.
 */
public class CalcDisplayView extends DisplayView {

    /**
     * Creates the view from code.
     */
    public CalcDisplayView(Context context) {
        super(context);
        applySettings();
    }

    /**
     * Creates the view from a layout.
     */
    public CalcDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySettings();
    }

    /**
     * Reads the display settings and shows the row again with them.
     */
    private void applySettings() {
        if (isInEditMode()) {
            return;
        }
        AppSettings settings = AppSettings.create(getContext());
        SymbolStyle style = getMetrics().getStyle();
        style.setSeparator(settings.getDecimalSeparatorChar());
        style.setPrefix(settings.getThousandSeparator());
        style.setSuffix(settings.getThousandthSeparator());
        style.setEnabled(settings.isIndianDigitGrouping());
        style.setText(settings.getDivisionSign());
        getCursor().setBlinking(settings.isBlinkCursor());
        setCursorAutoScroll(settings.isCursorAutoScroll());
        Typeface typeface = settings.getTypeface();
        if (typeface != null) {
            setTypeface(typeface);
        }
        rebuild();
    }
}
