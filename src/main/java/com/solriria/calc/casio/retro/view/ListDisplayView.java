package com.solriria.calc.casio.retro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solriria.calc.casio.retro.R;
import com.solriria.calc.casio.retro.view.display.CalcDisplayView;
import com.solriria.calc.casio.retro.view.display.DisplayScrollView;
import com.solriria.calc.casio.retro.view.display.DisplayView;

/**
 * Multi-line display: a column of calculations, each an input line over a right-aligned result
 * line. Every new calculation adds a row at the bottom; the oldest rows are dropped past
 * {@link #MAX_ROWS}.
 */
public class ListDisplayView extends LinearLayout {
    /**
     * Most rows kept.
     */
    public static final int MAX_ROWS = 20;

    /**
     * Text size in pixels of the lines, 0 until set.
     */
    private float textSize;

    /**
     * Creates the view from a layout.
     */
    public ListDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Adds a row at the bottom and returns it. The row holds an input line (id display_input)
     * inside a horizontal scroll view (id display_input_scroll_view) and a result line (id
     * display_output).
     */
    public View addDisplayView() {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(VERTICAL);

        DisplayScrollView scroll = new DisplayScrollView(context);
        scroll.setId(R.id.display_input_scroll_view);
        scroll.setHorizontalScrollBarEnabled(false);
        CalcDisplayView input = new CalcDisplayView(context);
        input.setId(R.id.display_input);
        scroll.addView(input, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        CalcDisplayView output = new CalcDisplayView(context);
        output.setId(R.id.display_output);
        LayoutParams outputParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        outputParams.gravity = Gravity.END;
        row.addView(output, outputParams);

        if (textSize > 0) {
            input.setTextSize(textSize);
            output.setTextSize(textSize);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    /**
     * Makes room for the next row: drops the oldest rows so that one more keeps the list within
     * {@link #MAX_ROWS}.
     */
    public void prepareNextDisplay() {
        while (getChildCount() >= MAX_ROWS) {
            removeViewAt(0);
        }
    }

    /**
     * Sets the text size, in pixels, of every line in the list and of rows added later.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        applyTextSize(this);
    }

    private void applyTextSize(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof DisplayView) {
                ((DisplayView) child).setTextSize(textSize);
            } else if (child instanceof ViewGroup) {
                applyTextSize((ViewGroup) child);
            }
        }
    }
}
