package com.soltavik.ide.editor.theme.model;

import android.graphics.Typeface;

import org.text.syntax.engine.style.StyleInfo;

/**
 * How one kind of token is drawn in the editor: text colour, background colour (0 for none) and
 * font style.
 */
public class TokenStyle {
    /** The text colour, as an ARGB int. */
    private final int color;
    /** The background colour as an ARGB int, or 0 for none. */
    private final int backgroundColor;
    /** The font style; never null. */
    private final StyleInfo fontStyle;

    /**
     * Creates a style with a colour, no background and the given Typeface style.
     *
     * @param color     the text colour
     * @param typeface  a Typeface style such as Typeface.BOLD
     */
    public TokenStyle(int color, int typeface) {
        this(color, 0, new StyleInfo(typeface));
    }

    /**
     * Creates a style.
     *
     * @param color           the text colour
     * @param backgroundColor the background colour, or 0 for none
     * @param fontStyle       the font style; null means normal
     */
    public TokenStyle(int color, int backgroundColor, StyleInfo fontStyle) {
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.fontStyle = fontStyle != null ? fontStyle : new StyleInfo(Typeface.NORMAL);
    }

    /**
     * The text colour, as an ARGB int.
     */
    public int getColor() {
        return color;
    }

    /**
     * The background colour as an ARGB int, or 0 for none.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * The font style; never null.
     */
    public StyleInfo getFontStyle() {
        return fontStyle;
    }

    /**
     * Two styles are equal when colours and font style are, so adjacent tokens drawn alike can
     * share one span.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TokenStyle)) {
            return false;
        }
        TokenStyle other = (TokenStyle) o;
        return color == other.color && backgroundColor == other.backgroundColor
                && fontStyle.equals(other.fontStyle);
    }

    /**
     * A hash consistent with equals.
     */
    @Override
    public int hashCode() {
        return (color * 31 + backgroundColor) * 31 + fontStyle.hashCode();
    }
}
