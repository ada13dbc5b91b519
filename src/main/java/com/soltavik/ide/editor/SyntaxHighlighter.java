/*
 * Keeps the syntax highlighting of an EditorView in step with its text. The constructor registers
 * this object as the view's TextWatcher, so every edit reaches onTextChanged. That method mirrors
 * the deleted and inserted text into the ParseState, refreshes the line count, and restyles the
 * touched lines through SpanApplier. setLanguage picks the tokenizer mode and restyles every line,
 * and highlightLines marks a range of lines with error spans. All of these share one span cache
 * keyed by line index, which lets each restyle remove the spans it replaces.
 */
package com.soltavik.ide.editor;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.view.EditorView;
import com.jecelyin.editor.v2.highlight.ParseState;

import org.text.syntax.engine.TextLayout;
import org.text.syntax.engine.tokenizer.ModeRegistry;

import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public class SyntaxHighlighter implements TextWatcher{
    private final Context context;
    private final HashMap<Integer, ArrayList<? extends CharacterStyle>> spanCache;
    private final SpanApplier spanApplier;
    private final ParseState highlighter;
    private final EditorView editorView;

    private int lineCount;
    private IndexOutOfBoundsException indexError;



    public SyntaxHighlighter(Context context, EditorView editorView) {
        this.context = context;
        spanCache = new HashMap<>();
        spanApplier = new SpanApplier();
        highlighter = new ParseState();
        this.editorView = editorView;
        lineCount = 1;

        this.editorView.addTextChangedListener(this);
        this.editorView.setInitLineNumber(1);
    }

    private void highlightView(EditorView editorView) {
        EditorTheme mTheme = this.editorView.getEditorTheme();
        Editable text = editorView.getEditableText();

        try {
            // Exceptions are printed, not rethrown, so a styling failure does not propagate into
            // setLanguage.
            spanApplier.applySyntaxSpans(highlighter, mTheme, spanCache, text, 0, lineCount - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DataInputStream getStream() {
        return null;
    }

    /**
     * The language last set, such as "mathematica"; null before one is set.
     */
    public String getLanguage() {
        return language;
    }
    private String language;

    /**
     * start and end reach SpanApplier unchanged as line indexes, unlike in highlightLines, which
     * shifts them down by one.
     */
    public void highlightRange(int start, int end) {
        EditorTheme mTheme = editorView.getEditorTheme();
        Editable e = editorView.getEditableText();

        try {
            spanApplier.applyUnusedSpans(highlighter, mTheme, spanCache, e, start, end, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Highlights the text in the named language, such as "mathematica"; an unknown name turns
     * highlighting off.
     */
    public void setLanguage(String language) {
        this.language = language;
        // The whole view is restyled right after the mode changes, so existing text takes on the
        // new language.
        highlighter.setMode(ModeRegistry.getInstance().getMode(language), context);
        highlightView(editorView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The ParseState gets the edit, deletion first and then insertion, before any line is looked
     * up, so the layout reflects the new text. For example, typing one character at offset 10
     * gives before 0 and count 1, and restyles the lines that hold offsets 10 and 11. Any
     * Throwable is printed and swallowed.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            Editable e = editorView.getEditableText();
            highlighter.setEditable(e);

            if (before > 0) {
                highlighter.delete(start, before);
            }
            if (count > 0) {
                highlighter.insert(start, s.subSequence(start, start + count));
            }

            lineCount = highlighter.getLayout().getLineCount();

            TextLayout textLayout = highlighter.getLayout();
            final int startLine = textLayout.getLineOfOffset(start);
            final int endLine = textLayout.getLineOfOffset(start + count);
            final int startOffset = textLayout.getLineStartOffset(startLine);
            final int endOffset = textLayout.getLineEndOffset(endLine);

            // Line bounds and lineCount are updated even when highlighting is off; this return
            // only skips restyling.
            if (!highlighter.canHighlight()) return;

            // 清空受影响行的前景色spans
            ForegroundColorSpan[] spans = e.getSpans(startOffset, endOffset, ForegroundColorSpan.class);
            // Clearing every ForegroundColorSpan in the affected range also drops color spans the
            // cache no longer tracks. applySyntaxSpans then swaps the cached spans line by line.
            for (ForegroundColorSpan span : spans) e.removeSpan(span);

            final EditorTheme mTheme = editorView.getEditorTheme();
            spanApplier.applySyntaxSpans(highlighter, mTheme, spanCache, e, startLine, endLine);
        } catch (Throwable e) { e.printStackTrace(); }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Line count as of the last edit, or 1 before any edit.
     */
    public int getLineCount() {
        return lineCount;
    }

    /**
     *
     * Highlight error for range line
     * @param start start line need to highlight
     * @param end end line
     */
    public void highlightLines(int start, int end) {
        EditorTheme mTheme = editorView.getEditorTheme();
        Editable e = editorView.getEditableText();

        try {
            spanApplier.applyErrorSpans(highlighter, mTheme, spanCache, e, start - 1, end - 1, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hands out the live ParseState that edits are mirrored into, so changes made through it
     * affect later highlighting.
     */
    public ParseState getHighlighter() {
        return highlighter;
    }

    public ByteBuffer getBuffer() {
        return null;
    }
}
