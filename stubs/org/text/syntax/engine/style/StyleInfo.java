/*
 * Stand-in for the font style class of the editor's syntax engine (package
 * org.text.syntax.engine.style, a renamed copy of jEdit's syntax engine used by the 920 Text
 * Editor code), which no registry serves. This is a stand-in holding what the project's code
 * reads.
 */
package org.text.syntax.engine.style;

/**
 * The font style of highlighted text, as an android.graphics.Typeface style (NORMAL 0, BOLD 1,
 * ITALIC 2, BOLD_ITALIC 3).
 */
public class StyleInfo {
    /** The Typeface style constant. */
    private final int style;

    /**
     * Creates a font style.
     *
     * @param style a Typeface style constant, such as Typeface.BOLD
     */
    public StyleInfo(int style) {
        this.style = style;
    }

    /**
     * The Typeface style constant.
     */
    public int getStyle() {
        return style;
    }

    /**
     * Two font styles are equal when their Typeface styles are.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof StyleInfo && ((StyleInfo) o).style == style;
    }

    /**
     * A hash consistent with equals.
     */
    @Override
    public int hashCode() {
        return style;
    }
}
