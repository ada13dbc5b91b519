package com.soltavik.ide.editor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatMultiAutoCompleteTextView;
import android.text.Layout;
import android.util.AttributeSet;

import com.jecelyin.editor.v2.ThemeManager;
import com.soltavik.ide.editor.theme.model.EditorTheme;

/**
 * A text editor drawn in the chosen editor theme (ThemeManager's current theme), with the line
 * numbers in a gutter on its left. The numbers count the text's lines (not the wrapped screen
 * rows), starting at the number given to setInitLineNumber.
 */
public class EditorView extends AppCompatMultiAutoCompleteTextView {
    /** Space in pixels between the gutter's numbers and the text. */
    private final int gutterGap;
    /** Paints the line numbers. */
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The number shown on the first line. */
    private int initLineNumber = 1;
    /** The left padding given by the layout, kept so the gutter is added to it. */
    private final int basePaddingLeft;

    /**
     * Creates an editor from a layout, coloured by the current editor theme.
     */
    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gutterGap = Math.round(6 * getResources().getDisplayMetrics().density);
        basePaddingLeft = getPaddingLeft();
        numberPaint.setTextAlign(Paint.Align.RIGHT);
        applyTheme();
        updateGutter();
    }

    /**
     * The current editor theme, as chosen in the theme screen.
     */
    public EditorTheme getEditorTheme() {
        return ThemeManager.getInstance(getContext()).getCurrentTheme();
    }

    /**
     * Sets the number shown on the first line; the next lines count up from it.
     */
    public void setInitLineNumber(int lineNumber) {
        initLineNumber = lineNumber;
        updateGutter();
        invalidate();
    }

    /**
     * Colours the text, hint and line numbers from the current theme.
     */
    private void applyTheme() {
        EditorTheme theme = getEditorTheme();
        setTextColor(theme.getTextColor());
        setHintTextColor(theme.getDividerStyle().getColor());
        numberPaint.setColor(theme.getDividerStyle().getColor());
    }

    /**
     * Keeps the gutter wide enough for the largest line number when the text changes.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateGutter();
    }

    /**
     * Sets the left padding to the layout's own plus the gutter, whose width fits the largest
     * line number. Does nothing while the view is still being constructed.
     */
    private void updateGutter() {
        if (numberPaint == null) {
            return;
        }
        numberPaint.setTextSize(getTextSize() * 0.8f);
        int lastNumber = initLineNumber + Math.max(0, countLines() - 1);
        int gutter = (int) Math.ceil(numberPaint.measureText(String.valueOf(lastNumber))) + gutterGap;
        if (getPaddingLeft() != basePaddingLeft + gutter) {
            setPadding(basePaddingLeft + gutter, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    /**
     * Draws the line numbers in the gutter, then the text.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout != null) {
            CharSequence text = getText();
            int number = initLineNumber;
            float x = getPaddingLeft() - gutterGap;
            for (int row = 0; row < layout.getLineCount(); row++) {
                int start = layout.getLineStart(row);
                // Only a row that begins a line of the text gets a number.
                if (row == 0 || text.charAt(start - 1) == '\n') {
                    float y = getExtendedPaddingTop() + layout.getLineBaseline(row);
                    canvas.drawText(String.valueOf(number++), x, y, numberPaint);
                }
            }
        }
        super.onDraw(canvas);
    }

    /**
     * The number of lines of the text: one more than its line breaks.
     */
    private int countLines() {
        CharSequence text = getText();
        int lines = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lines++;
            }
        }
        return lines;
    }
}
