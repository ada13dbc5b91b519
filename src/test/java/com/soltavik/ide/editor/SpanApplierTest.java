/*
 * Checks that SpanApplier, run once over a one-line editable tokenized in the mathematica mode,
 * turns a token style's background colour into a single BackgroundColorSpan over just that token.
 * The theme gives only DIGIT a background, so the one span must land on the number.
 */
package com.soltavik.ide.editor;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;

import com.jecelyin.editor.v2.highlight.ParseState;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.theme.model.TokenStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.text.syntax.engine.style.StyleInfo;
import org.text.syntax.engine.tokenizer.ModeRegistry;
import org.text.syntax.engine.tokenizer.Token;

import java.util.ArrayList;
import java.util.HashMap;

/** Spans that SpanApplier sets for the tokens of a line. */
@RunWith(RobolectricTestRunner.class)
public class SpanApplierTest {

    /** A token style with a background gets a background span of that colour, whatever its font. */
    @Test
    public void backgroundSpanUsesTheStyleBackgroundColour() {
        // The array is indexed by token id, so it needs Token.ID_COUNT slots; slots not set here
        // stay null.
        TokenStyle[] styles = new TokenStyle[Token.ID_COUNT];
        styles[Token.DIGIT] = new TokenStyle(0xFF0000FF, 0xFFFFFF00, new StyleInfo(Typeface.NORMAL));
        styles[Token.INVALID] = new TokenStyle(0xFFFF0000, Typeface.NORMAL);
        EditorTheme theme = new EditorTheme("t", "T", 0xFF000000, 0xFFFFFFFF,
                new TokenStyle(0xFF888888, Typeface.NORMAL), styles);
        // In "x + 42" the digits sit at indexes 4 and 5, so the expected span is [4, 6).
        SpannableStringBuilder text = new SpannableStringBuilder("x + 42");
        ParseState state = new ParseState();
        // The mode is looked up by name in the shared registry and needs an application context,
        // which the Robolectric runner supplies.
        state.setMode(ModeRegistry.getInstance().getMode("mathematica"), RuntimeEnvironment.getApplication());
        state.setEditable(text);

        new SpanApplier().applySyntaxSpans(state, theme, new HashMap<Integer, ArrayList<? extends CharacterStyle>>(),
                text, 0, 0);

        BackgroundColorSpan[] backgrounds = text.getSpans(0, text.length(), BackgroundColorSpan.class);
        assertEquals(1, backgrounds.length);
        assertEquals(0xFFFFFF00, backgrounds[0].getBackgroundColor());
        assertEquals(4, text.getSpanStart(backgrounds[0]));
        assertEquals(6, text.getSpanEnd(backgrounds[0]));
    }
}
