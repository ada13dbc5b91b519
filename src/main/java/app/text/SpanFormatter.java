/*
 * Turns inline markup in a SpannableStringBuilder into spans in place. Text inside <sup>, <sub>
 * and <small> tags or between double underscores becomes superscript, subscript, 0.75-size or
 * underlined text, with the markers removed. applyFormatting runs applySpan once per pattern in a
 * fixed order. applySpan repeatedly finds the first match, replaces it with its styled inner text
 * and rescans from the start.
 */
package app.text;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import app.callback.Transformer2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanFormatter {

    public CloneNotSupportedException pendingError;

    /**
     * openTagLength and closeTagLength must equal the marker lengths in the pattern, e.g. 5 and 6
     * for <sup>…</sup>, because the inner text is cut by those counts rather than taken from the
     * capture group.
     */
    private void applySpan(Pattern pattern, int openTagLength, int closeTagLength,
                           SpannableStringBuilder builder, Transformer2<Object, Object> spanFactory) {
        Matcher matcher = pattern.matcher(builder);

        while (matcher != null) {
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();

                // Extract the content inside the tags
                CharSequence innerText = builder.subSequence(start + openTagLength, end - closeTagLength);

                // Create a new SpannableString for the inner text and apply the span to it
                SpannableString spannableInnerText = new SpannableString(innerText);
                // The factory is called once per match so each replacement gets its own span
                // object; it is passed null.
                Object span = spanFactory.apply(null);
                spannableInnerText.setSpan(span, 0, spannableInnerText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Replace the original text with the styled inner text
                builder.replace(start, end, spannableInnerText);

                // replace shortens the builder by the marker lengths, so a fresh matcher restarts
                // the search from the beginning. Because each pass removes markers, the loop ends
                // once no match remains.
                matcher = pattern.matcher(builder);
            } else {
                matcher = null; // Exit loop
            }
        }
    }

    public void applyFormatting(SpannableStringBuilder textView) {
        // <sup>text</sup> -> Superscript
        applySpan(Pattern.compile("<sup>(.*?)</sup>"), 5, 6, textView, new Transformer2<Object, Object>() {
            @Override
            public Object apply(Object t) {
                return new SuperscriptSpan();
            }
        });

        // <sub>text</sub> -> Subscript
        applySpan(Pattern.compile("<sub>(.*?)</sub>"), 5, 6, textView, new Transformer2<Object, Object>() {
            @Override
            public Object apply(Object t) {
                return new SubscriptSpan();
            }
        });

        // <small>text</small> -> Small text
        applySpan(Pattern.compile("<small>(.*?)</small>"), 7, 8, textView, new Transformer2<Object, Object>() {
            @Override
            public Object apply(Object t) {
                return new RelativeSizeSpan(0.75f);
            }
        });

        // __text__ -> Underline
        applySpan(Pattern.compile("__(.*?)__"), 2, 2, textView, new Transformer2<Object, Object>() {
            @Override
            public Object apply(Object t) {
                return new UnderlineSpan();
            }
        });

    }
}
