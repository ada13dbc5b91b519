/*
 * Stand-in for the highlighting buffer of the 920 Text Editor code (com.jecelyin.editor.v2),
 * which no registry serves. This is a stand-in: it tracks the lines of the edited text and
 * tokenizes them with a syntax mode (org.text.syntax.engine.tokenizer).
 */
package com.jecelyin.editor.v2.highlight;

import android.content.Context;
import android.text.Editable;

import org.text.syntax.engine.CharSegment;
import org.text.syntax.engine.TextLayout;
import org.text.syntax.engine.tokenizer.Mode;
import org.text.syntax.engine.tokenizer.TokenCollector;

/**
 * The text being highlighted, split into lines, with the tokenizer context at the start of each
 * line (such as "inside a comment"), so a line can be tokenized without rereading the lines
 * before it. The text is the editor's Editable once one is set; until then an own buffer that
 * insert and delete change. With an Editable, insert and delete report edits already made to it.
 */
public class ParseState {
    /** The text used until an Editable is set. */
    private final StringBuilder ownText = new StringBuilder();
    /** The line layout of the text. */
    private final TextLayout layout = new TextLayout();

    /** The text being highlighted: the Editable, or ownText. */
    private CharSequence text = ownText;
    /** The syntax mode; null means nothing is highlighted. */
    private Mode mode;
    /** Whether the text changed since the layout was computed. */
    private boolean layoutStale;
    /** The tokenizer context at the start of each line. */
    private int[] lineContexts = new int[16];
    /** How many lines, from the first, have a known start context. */
    private int knownContexts = 1;

    /**
     * Creates a state with no text and no mode.
     */
    public ParseState() {
    }

    /**
     * Sets the syntax mode used to tokenize lines.
     *
     * @param mode    the mode; null turns highlighting off
     * @param context the Android context (the built-in modes need none)
     */
    public void setMode(Mode mode, Context context) {
        this.mode = mode;
        knownContexts = 1;
    }

    /**
     * Makes the editor's text the highlighted text. Setting another Editable than before
     * recomputes everything.
     */
    public void setEditable(Editable editable) {
        CharSequence newText = editable == null ? ownText : editable;
        if (newText != text) {
            text = newText;
            layoutStale = true;
            knownContexts = 1;
        }
    }

    /**
     * Records that text was inserted at an offset (and inserts it into the own buffer while no
     * Editable is set).
     */
    public void insert(int offset, CharSequence inserted) {
        if (text == ownText) {
            ownText.insert(offset, inserted);
        }
        changedAt(offset);
    }

    /**
     * Records that length characters were deleted at start (and deletes them from the own buffer
     * while no Editable is set).
     */
    public void delete(int start, int length) {
        if (text == ownText) {
            ownText.delete(start, start + length);
        }
        changedAt(start);
    }

    /**
     * The line layout of the current text.
     */
    public TextLayout getLayout() {
        if (layoutStale || layout.getTextLength() != text.length()) {
            layout.update(text);
            layoutStale = false;
            knownContexts = Math.min(knownContexts, layout.getLineCount());
        }
        return layout;
    }

    /**
     * Whether a syntax mode is set, so lines can be tokenized.
     */
    public boolean canHighlight() {
        return mode != null;
    }

    /**
     * Copies a line's characters, without its newline, into the segment; the segment's offset is
     * 0, so its indexes are offsets within the line. A line that does not exist gives an empty
     * segment.
     */
    public void getLineText(int line, CharSegment segment) {
        TextLayout l = getLayout();
        segment.offset = 0;
        if (line < 0 || line >= l.getLineCount()) {
            segment.count = 0;
            return;
        }
        int start = l.getLineStartOffset(line);
        int end = lineTextEnd(line);
        int count = end - start;
        if (segment.array == null || segment.array.length < count) {
            segment.array = new char[count];
        }
        for (int i = 0; i < count; i++) {
            segment.array[i] = text.charAt(start + i);
        }
        segment.count = count;
    }

    /**
     * Tokenizes a line into the collector, with offsets from the line's start. Without a mode, or
     * for a line that does not exist, the collector stays empty.
     */
    public void tokenizeLine(int line, TokenCollector collector) {
        if (mode == null || line < 0 || line >= getLayout().getLineCount()) {
            return;
        }
        int context = contextAt(line);
        mode.tokenize(text, layout.getLineStartOffset(line), lineTextEnd(line), context, collector);
    }

    /**
     * Forgets the start contexts of the lines after the one holding offset, since an edit there
     * may change them.
     */
    private void changedAt(int offset) {
        layoutStale = true;
        int line = getLayout().getLineOfOffset(offset);
        knownContexts = Math.min(knownContexts, line + 1);
    }

    /**
     * The tokenizer context at the start of a line, computing those of the lines before it
     * that are not known yet.
     */
    private int contextAt(int line) {
        if (lineContexts.length < layout.getLineCount()) {
            int[] bigger = new int[Math.max(layout.getLineCount(), lineContexts.length * 2)];
            System.arraycopy(lineContexts, 0, bigger, 0, knownContexts);
            lineContexts = bigger;
        }
        lineContexts[0] = 0;
        while (knownContexts <= line) {
            int previous = knownContexts - 1;
            lineContexts[knownContexts] = mode.tokenize(text, layout.getLineStartOffset(previous),
                    lineTextEnd(previous), lineContexts[previous], null);
            knownContexts++;
        }
        return lineContexts[line];
    }

    /**
     * The offset just past a line's last character, before its newline.
     */
    private int lineTextEnd(int line) {
        int end = layout.getLineEndOffset(line);
        if (line + 1 < layout.getLineCount()) {
            end--;
        }
        return end;
    }
}
