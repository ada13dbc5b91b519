/*
 * Stand-in for the line manager of the editor's syntax engine (package org.text.syntax.engine, a
 * renamed copy of jEdit's syntax engine used by the 920 Text Editor code), which no registry
 * serves. This is a stand-in: it keeps the start offset of every line of a text.
 */
package org.text.syntax.engine;

/**
 * Splits a text into lines at '\n' and maps between lines and character offsets. An empty text
 * has one empty line, and a text ending in '\n' has an empty last line.
 */
public class TextLayout {
    /** Start offset of each line; only the first lineCount entries are used. */
    private int[] lineStarts = {0};
    /** The number of lines. */
    private int lineCount = 1;
    /** The length of the text the lines were computed from. */
    private int length;

    /**
     * Creates the layout of an empty text.
     */
    public TextLayout() {
    }

    /**
     * Recomputes the lines from the given text.
     */
    public void update(CharSequence text) {
        int n = text.length();
        int count = 1;
        int[] starts = lineStarts.length > 16 ? lineStarts : new int[16];
        starts[0] = 0;
        for (int i = 0; i < n; i++) {
            if (text.charAt(i) == '\n') {
                if (count == starts.length) {
                    int[] bigger = new int[count * 2];
                    System.arraycopy(starts, 0, bigger, 0, count);
                    starts = bigger;
                }
                starts[count++] = i + 1;
            }
        }
        lineStarts = starts;
        lineCount = count;
        length = n;
    }

    /**
     * The length of the text the lines were last computed from.
     */
    public int getTextLength() {
        return length;
    }

    /**
     * The number of lines.
     */
    public int getLineCount() {
        return lineCount;
    }

    /**
     * The offset of the first character of a line.
     *
     * @param line a line index, 0-based; out-of-range indexes are clamped to the first or last
     *             line
     */
    public int getLineStartOffset(int line) {
        return lineStarts[clamp(line)];
    }

    /**
     * The offset just past the end of a line including its newline, which is where the next line
     * starts; for the last line, the text length.
     *
     * @param line a line index, 0-based; out-of-range indexes are clamped to the first or last
     *             line
     */
    public int getLineEndOffset(int line) {
        int l = clamp(line);
        return l + 1 < lineCount ? lineStarts[l + 1] : length;
    }

    /**
     * The line holding the character at the given offset. An offset at a newline belongs to the
     * line the newline ends; offsets past the text belong to the last line.
     */
    public int getLineOfOffset(int offset) {
        int low = 0;
        int high = lineCount - 1;
        // Finds the last line whose start is at or before offset.
        while (low < high) {
            int mid = (low + high + 1) >>> 1;
            if (lineStarts[mid] <= offset) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    /**
     * Limits a line index to the existing lines.
     */
    private int clamp(int line) {
        return Math.max(0, Math.min(line, lineCount - 1));
    }
}
