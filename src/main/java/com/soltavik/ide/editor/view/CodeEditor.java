package com.soltavik.ide.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import com.soltavik.ide.editor.SyntaxHighlighter;

/**
 * A program editor: an EditorView that highlights its text in the language set on its document
 * and completes the name being typed from its suggestion adapter (the name is the run of letters,
 * digits and '$' around the cursor).
 */
public class CodeEditor extends EditorView {
    /** Highlights the text as it is edited. */
    private final SyntaxHighlighter document;

    /**
     * Creates an editor from a layout; it highlights nothing until a language is set.
     */
    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new NameTokenizer());
        document = new SyntaxHighlighter(context, this);
    }

    /**
     * The highlighter of this editor's text; set its language to start highlighting.
     */
    public SyntaxHighlighter getDocument() {
        return document;
    }

    /**
     * Splits the text into names for completion: a name is a run of letters, digits and '$',
     * and a chosen suggestion replaces it as is.
     */
    static class NameTokenizer implements MultiAutoCompleteTextView.Tokenizer {
        /**
         * Whether the character can be part of a name.
         */
        private static boolean isNamePart(char c) {
            return Character.isLetterOrDigit(c) || c == '$';
        }

        /**
         * The start of the name that ends at cursor.
         */
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;
            while (i > 0 && isNamePart(text.charAt(i - 1))) {
                i--;
            }
            return i;
        }

        /**
         * The end of the name that starts at cursor.
         */
        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            while (i < text.length() && isNamePart(text.charAt(i))) {
                i++;
            }
            return i;
        }

        /**
         * The chosen name, unchanged.
         */
        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text;
        }
    }
}
