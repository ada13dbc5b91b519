package com.solriria.calc.casio.retro.programming;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;

import com.solriria.calc.casio.retro.R;
import com.soltavik.common.utils.StreamReader;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a markdown page from the app's assets as styled text. It knows the plain parts of
 * markdown: headings (#), paragraphs (lines joined up to a blank line), list items (- or *),
 * fenced code blocks (```), and inline `code` and **bold** (a single * stays as it is, since it
 * multiplies in formulas).
 */
public class AssetMarkdownView extends AppCompatTextView {
    /** Background of code, as an ARGB int: translucent grey, readable on light and dark. */
    private static final int CODE_BACKGROUND = 0x22808080;
    /** Inline code and bold. */
    private static final Pattern INLINE = Pattern.compile("`([^`]+)`|\\*\\*(.+?)\\*\\*");
    /** Size of headings of levels 1 to 6 relative to the text. */
    private static final float[] HEADING_SIZES = {1.6f, 1.4f, 1.25f, 1.1f, 1f, 1f};

    /**
     * Creates the view from a layout.
     */
    public AssetMarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the markdown file at the given path in the assets, or a "not found" message when it
     * cannot be read.
     */
    public void loadFromAsset(String path) {
        try {
            setText(render(StreamReader.readAll(getContext().getAssets().open(path))));
        } catch (IOException e) {
            setText(R.string.message_not_found_document);
        }
    }

    /**
     * Styles markdown text.
     */
    static CharSequence render(String markdown) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        StringBuilder paragraph = new StringBuilder();
        String[] lines = markdown.replace("\r", "").split("\n", -1);
        boolean inCode = false;
        int codeStart = 0;
        for (String line : lines) {
            String trimmed = line.trim();
            if (trimmed.startsWith("```")) {
                if (inCode) {
                    // The code ends: style it, dropping its last line break.
                    if (out.length() > codeStart && out.charAt(out.length() - 1) == '\n') {
                        out.delete(out.length() - 1, out.length());
                    }
                    codeBlock(out, codeStart);
                    out.append("\n\n");
                } else {
                    flush(out, paragraph);
                    codeStart = out.length();
                }
                inCode = !inCode;
            } else if (inCode) {
                out.append(line).append('\n');
            } else if (trimmed.isEmpty()) {
                flush(out, paragraph);
            } else if (trimmed.startsWith("#")) {
                flush(out, paragraph);
                int level = 0;
                while (level < trimmed.length() && trimmed.charAt(level) == '#') {
                    level++;
                }
                int start = out.length();
                appendInline(out, trimmed.substring(level).trim());
                out.setSpan(new StyleSpan(Typeface.BOLD), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                out.setSpan(new RelativeSizeSpan(HEADING_SIZES[Math.min(level, 6) - 1]), start, out.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                out.append("\n\n");
            } else if (trimmed.startsWith("- ") || trimmed.startsWith("* ")) {
                flush(out, paragraph);
                out.append("\u2022 ");
                appendInline(out, trimmed.substring(2).trim());
                out.append('\n');
            } else {
                if (paragraph.length() > 0) {
                    paragraph.append(' ');
                }
                paragraph.append(trimmed);
            }
        }
        if (inCode) {
            codeBlock(out, codeStart);
        }
        flush(out, paragraph);
        // Drops the breaks after the last block.
        int end = out.length();
        while (end > 0 && out.charAt(end - 1) == '\n') {
            end--;
        }
        out.delete(end, out.length());
        return out;
    }

    /**
     * Appends the gathered paragraph, if any, and empties it.
     */
    private static void flush(SpannableStringBuilder out, StringBuilder paragraph) {
        if (paragraph.length() > 0) {
            appendInline(out, paragraph.toString());
            out.append("\n\n");
            paragraph.setLength(0);
        }
    }

    /**
     * Styles out from start to its end as code.
     */
    private static void codeBlock(SpannableStringBuilder out, int start) {
        out.setSpan(new TypefaceSpan("monospace"), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        out.setSpan(new BackgroundColorSpan(CODE_BACKGROUND), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Appends text with its inline code and bold styled and their marks dropped.
     */
    private static void appendInline(SpannableStringBuilder out, String text) {
        Matcher m = INLINE.matcher(text);
        int last = 0;
        while (m.find()) {
            out.append(text, last, m.start());
            int start = out.length();
            if (m.group(1) != null) {
                out.append(m.group(1));
                codeBlock(out, start);
            } else {
                out.append(m.group(2));
                out.setSpan(new StyleSpan(Typeface.BOLD), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            last = m.end();
        }
        out.append(text, last, text.length());
    }
}
