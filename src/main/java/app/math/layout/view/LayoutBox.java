package app.math.layout.view;

import android.text.TextPaint;

import app.render.style.SymbolMetrics;

import java.util.List;

/**
 * Horizontal row of boxes, left to right, aligned on a common baseline. A box placed
 * {@link Placement#TOP_OF_PREVIOUS} or {@link Placement#BELOW_THE_PREVIOUS} is raised or lowered
 * against the box before it. Boxes that match the row's height (brackets, bars) span the whole
 * row. An empty row is one text line high, so an empty slot still shows and holds a cursor.
 */
public class LayoutBox extends ChildBox {

    /**
     * Creates an empty row.
     */
    public LayoutBox(SymbolMetrics metrics) {
        super(metrics);
    }

    /**
     * Creates a row of the given boxes.
     */
    public LayoutBox(SymbolMetrics metrics, List<? extends LayoutElement> items) {
        super(metrics, items);
    }

    @Override
    public void layout() {
        measureChildren();
        int count = getChildCount();
        // Tops are relative to the row's baseline, so a box on the baseline has top -baseline.
        int[] tops = new int[count];
        int minTop;
        int maxBottom;
        if (count == 0) {
            TextPaint paint = getTextPaint();
            minTop = -getAscent(paint);
            maxBottom = minTop + getLineHeight(paint);
        } else {
            minTop = Integer.MAX_VALUE;
            maxBottom = Integer.MIN_VALUE;
        }
        int x = 0;
        LayoutElement previous = null;
        int previousTop = 0;
        int previousHeight = 0;
        for (int i = 0; i < count; i++) {
            LayoutElement child = getChildAt(i);
            applySizeRule(child);
            if (previous != null && matchesHeight(previous) && minTop <= maxBottom) {
                // A row-high box stretches over the row, so place against the row so far.
                previousTop = minTop;
                previousHeight = maxBottom - minTop;
            }
            int top;
            if (previous != null && child.getPlacement() == Placement.TOP_OF_PREVIOUS) {
                top = previousTop + previousHeight / 2 - child.getHeight();
            } else if (previous != null && child.getPlacement() == Placement.BELOW_THE_PREVIOUS) {
                top = previousTop + previousHeight - child.getHeight() / 2;
            } else {
                top = -child.getBaseline();
            }
            tops[i] = top;
            child.setPosition(x, 0);
            x += child.getWidth();
            if (!matchesHeight(child)) {
                minTop = Math.min(minTop, top);
                maxBottom = Math.max(maxBottom, top + child.getHeight());
            }
            previous = child;
            previousTop = top;
            previousHeight = child.getHeight();
        }
        if (minTop > maxBottom) {
            // Only row-high boxes: give the row one text line.
            TextPaint paint = getTextPaint();
            minTop = -getAscent(paint);
            maxBottom = minTop + getLineHeight(paint);
        }
        int height = maxBottom - minTop;
        for (int i = 0; i < count; i++) {
            LayoutElement child = getChildAt(i);
            if (matchesHeight(child)) {
                child.setBounds(child.getX(), 0, child.getWidth(), height);
            } else {
                child.setPosition(child.getX(), tops[i] - minTop);
            }
        }
        setContentSize(x, height, -minTop);
    }
}
