/*
 * Stand-in for the highlight range class of the 920 Text Editor code (com.jecelyin.editor.v2),
 * which no registry serves. This is a stand-in holding what the project's code reads and writes.
 */
package com.jecelyin.editor.v2.highlight;

import com.soltavik.ide.editor.theme.model.TokenStyle;

/**
 * A range of text, [startOffset, endOffset), drawn with one token style.
 */
public class StyleRange {
    /** The offset of the first character in the range. */
    public int startOffset;
    /** The offset just past the last character in the range. */
    public int endOffset;
    /** The style the range is drawn with. */
    public TokenStyle style;

    /**
     * Creates a range.
     *
     * @param startOffset the offset of its first character
     * @param endOffset   the offset just past its last character
     * @param style       the style it is drawn with
     */
    public StyleRange(int startOffset, int endOffset, TokenStyle style) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.style = style;
    }
}
