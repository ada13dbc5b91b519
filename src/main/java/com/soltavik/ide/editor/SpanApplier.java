/*
 * Turns tokenizer output and theme styles into Android text spans, one line at a time.
 * applySyntaxSpans tokenizes each line of an inclusive range, collectStyles merges neighbouring
 * tokens of equal style into StyleRange runs, and applySpans sets color, font-style and background
 * spans for those runs. applyErrorSpans instead marks each line's text with the theme's error
 * style. Both paths share a per-line cache keyed by line index: the cached spans of a line are
 * removed from the text before it is restyled, and the new ones are stored, so a later pass on the
 * same line can remove what an earlier pass added.
 */
package com.soltavik.ide.editor;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.soltavik.common.debug.DebugLog;
import com.soltavik.ide.editor.theme.model.EditorTheme;
import com.soltavik.ide.editor.theme.model.TokenStyle;
import com.soltavik.ide.editor.text.style.ErrorSpan;
import com.jecelyin.editor.v2.highlight.ParseState;
import com.jecelyin.editor.v2.highlight.StyleRange;

import org.text.syntax.engine.CharSegment;
import org.text.syntax.engine.style.StyleInfo;
import org.text.syntax.engine.tokenizer.Token;
import org.text.syntax.engine.tokenizer.TokenCollector;

import java.io.BufferedInputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class SpanApplier {
    private System systemRef;

    /**
     * Replaces the spans of one line. It removes the spans cached under startLine, clamps each
     * range to the text, and skips ranges left empty. It then caches the new spans under
     * startLine, even when the list is empty. Range offsets are absolute positions in the text.
     */
    private void applySpans(final Spannable e, int startLine,
                            ArrayList<StyleRange> ranges,
                            HashMap<Integer, ArrayList<? extends CharacterStyle>> mSpanCache) {
        ArrayList<? extends CharacterStyle> oldSpans = mSpanCache.remove(startLine);
        if (oldSpans != null) {
            for (CharacterStyle span : oldSpans) e.removeSpan(span);
        }

        int maxLength = e.length();

        ArrayList<CharacterStyle> spans = new ArrayList<CharacterStyle>(ranges.size());

        for (StyleRange hi : ranges) {
            // Clamping keeps setSpan from being given an end past the text, which it rejects; for
            // example, endOffset 120 on a 100-character text becomes 100.
            if (hi.endOffset > maxLength) {
                DebugLog.warn("assert hi.endOffset %d > maxLength %d", hi.endOffset, maxLength);
                hi.endOffset = maxLength;
            }
            // An empty or reversed range, including one made so by clamping, is logged and
            // skipped. An empty span would show nothing, and setSpan rejects a start after the
            // end.
            if (hi.startOffset >= hi.endOffset) {
                DebugLog.warn("hi.startOffset %d >= hi.endOffset %d", hi.startOffset, hi.endOffset);
                continue;
            }

            // EXCLUSIVE_EXCLUSIVE stops text typed at either edge of a span from taking on its
            // style.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(hi.style.getColor());
            e.setSpan(colorSpan, hi.startOffset, hi.endOffset, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.add(colorSpan);

            // A StyleSpan is added only for a bold or italic style; Typeface.NORMAL needs no span.
            if (hi.style.getFontStyle() != null && hi.style.getFontStyle().getStyle() != Typeface.NORMAL) {
                StyleSpan styleSpan = new StyleSpan(hi.style.getFontStyle().getStyle());
                e.setSpan(styleSpan, hi.startOffset, hi.endOffset, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.add(styleSpan);
            }

            // A background color of 0 is fully transparent in ARGB, so no background span is
            // needed.
            if (hi.style.getBackgroundColor() != 0) {
                BackgroundColorSpan bgSpan = new BackgroundColorSpan(hi.style.getBackgroundColor());
                e.setSpan(bgSpan, hi.startOffset, hi.endOffset, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans.add(bgSpan);
            }
        }

        mSpanCache.put(startLine, spans);
    }

    /**
     * Walks one line's token chain and appends StyleRange runs to ranges, turning line-relative
     * token offsets into text offsets. Token ids index the theme array directly, so each id must
     * be below its length. Tokens whose theme entry is null are skipped. A token with the same
     * style as the last run that starts exactly where that run ends extends the run instead of
     * adding one. For example, with the line starting at 40, tokens at (0, length 3) and (3,
     * length 2) with equal style give one run from 40 to 45.
     */
    private void collectStyles(TokenStyle[] theme, ParseState highlighter, int line, Token token, ArrayList<StyleRange> ranges) {
        final int offset = highlighter.getLayout().getLineStartOffset(line);

        // token id 127 ends the token chain
        while (token.id != 127) {
            int startOffset = offset + token.offset;
            int endOffset = offset + token.offset + token.length;
            TokenStyle tokenStyle = theme[token.id];

            // Advancing here, before either continue, keeps a skipped or merged token from being
            // visited again.
            token = token.next;

            StyleRange hi;

            if (tokenStyle == null) {
                continue;
            }

            if (ranges.isEmpty()) {
                hi = new StyleRange(startOffset, endOffset, tokenStyle);
            } else {
                hi = ranges.get(ranges.size() - 1);

                if (!hi.style.equals(tokenStyle) || hi.endOffset != startOffset) {
                    hi = new StyleRange(startOffset, endOffset, tokenStyle);
                } else {
                    hi.endOffset = endOffset;
                    continue;
                }
            }

            ranges.add(hi);
        }
    }

    private BufferedInputStream createStream() {
        return null;
    }

    public Runtime getRuntime() {
        return null;
    }

    /**
     * For each line from start to end inclusive, removes that line's cached spans. It then marks
     * the line's text with a StyleSpan, when the error style has a font style, and with an
     * ErrorSpan in the error style's color. Both spans are cached under the line index.
     */
    public void applyErrorSpans(ParseState highlighter, EditorTheme theme, HashMap<Integer, ArrayList<? extends CharacterStyle>> mSpanCache, Editable e, int start, int end, boolean trimSpaces) {
        CharSegment cs = new CharSegment();
        int lineIndex = start;
        while (lineIndex <= end) {
            ArrayList<? extends CharacterStyle> spans = mSpanCache.remove(lineIndex);
            if (spans != null) {
                for (CharacterStyle span : spans) e.removeSpan(span);
            }

            highlighter.getLineText(lineIndex, cs);

            int lstart = cs.offset;
            int lend = cs.offset + cs.count;

            if (!trimSpaces) {
                // trim whitespaces
                while (lstart < lend && Character.isWhitespace(cs.charAt(lstart))) {
                    lstart++;
                }

                while (lstart < lend && Character.isWhitespace(cs.charAt(lend - 1))) {
                    lend--;
                }
            }

            // A line with no text left gets no spans. Its cache entry was already removed, so
            // nothing stays cached for it.
            if (lstart < lend) {
                int lineStart = highlighter.getLayout().getLineStartOffset(lineIndex);
                // Capacity 2 fits the optional StyleSpan plus the ErrorSpan.
                ArrayList<CharacterStyle> styleRanges = new ArrayList<CharacterStyle>(2);

                // style at index 7 is used for error spans
                TokenStyle tokenStyle = theme.getTokenStyles()[7];
                StyleInfo fontStyle = tokenStyle.getFontStyle();
                if (fontStyle != null) {
                    StyleSpan styleSpan = new StyleSpan(fontStyle.getStyle());
                    styleRanges.add(styleSpan);

                    e.setSpan(styleSpan, lineStart + lstart,
                            lineStart + lend, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                ErrorSpan errSpan = new ErrorSpan(tokenStyle.getColor());
                styleRanges.add(errSpan);

                e.setSpan(errSpan, lineStart + lstart,
                        lineStart + lend, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                mSpanCache.put(lineIndex, styleRanges);
            }

            lineIndex++;
        }
    }

    /**
     * Returns at once when the highlighter cannot highlight. Otherwise, for each line from start
     * to end inclusive, it tokenizes the line into a fresh collector, merges the tokens into runs
     * and replaces that line's spans. The parameter start itself serves as the loop counter.
     */
    public void applySyntaxSpans(ParseState highlighter, EditorTheme theme, HashMap<Integer, ArrayList<? extends CharacterStyle>> mSpanCache, Spannable e, int start, int end) {
        if (!highlighter.canHighlight()) {
            return;
        }

        final TokenStyle[] tokenStyleList = theme.getTokenStyles();

        while (start <= end) {
            TokenCollector tokenCollector = new TokenCollector();
            highlighter.tokenizeLine(start, tokenCollector);
            Token token = tokenCollector.getFirstToken();
            ArrayList<StyleRange> ranges = new ArrayList<StyleRange>();
            collectStyles(tokenStyleList, highlighter, start, token, ranges);
            applySpans(e, start, ranges, mSpanCache);
            start++;
        }
    }

    /**
     * The body makes no change to the text or the cache, so highlightRange in SyntaxHighlighter,
     * which calls it, leaves the text as it is.
     */
    public void applyUnusedSpans(ParseState highlighter, EditorTheme theme, HashMap<Integer, ArrayList<? extends CharacterStyle>> mSpanCache, Spannable e, int start, int end, boolean trimSpaces) {
    }
}
