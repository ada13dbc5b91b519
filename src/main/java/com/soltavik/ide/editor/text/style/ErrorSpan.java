package com.soltavik.ide.editor.text.style;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Marks text holding an error: draws it in the error colour, underlined.
 */
public class ErrorSpan extends CharacterStyle implements UpdateAppearance {
    /** The error colour, as an ARGB int. */
    private final int color;

    /**
     * Creates a span drawing text in the given colour.
     */
    public ErrorSpan(int color) {
        this.color = color;
    }

    /**
     * Colours and underlines the text.
     */
    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(true);
    }
}
