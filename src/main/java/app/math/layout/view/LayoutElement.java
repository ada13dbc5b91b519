package app.math.layout.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import app.render.style.SymbolMetrics;
import app.token.Token;

/**
 * One box of a laid-out formula. A box has a position inside its parent's content area, a content
 * size, padding around the content and a baseline, which is the distance from the box's top edge
 * to the text line it sits on. Boxes are measured before they are drawn; the width, height and
 * baseline read back include the padding, so padding set after measuring still counts.
 */
public abstract class LayoutElement {
    /**
     * Sizes, paints and text style shared by every box of one formula.
     */
    protected final SymbolMetrics metrics;

    /**
     * Top-left corner in the parent's content area.
     */
    private int x;
    private int y;
    /**
     * Content size and baseline (from the content's top), without padding.
     */
    private int contentWidth;
    private int contentHeight;
    private int contentBaseline;
    /**
     * Padding around the content, in pixels.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    /**
     * Size level set on this box, counted on top of the level it inherits from its parent.
     */
    private int sizeLevel;
    /**
     * Size level inherited from the parent during layout.
     */
    private int inheritedLevel;
    /**
     * Height of the box against the box before it in a row.
     */
    private Placement placement = Placement.NEXT_TO_PREVIOUS;
    /**
     * Size rule the parent applies, or null.
     */
    private LayoutSize layoutSize;
    /**
     * Hook run at the start of each measure pass, or null.
     */
    private BoxAdjuster adjuster;

    /**
     * Creates an empty box that measures and draws with the given metrics.
     */
    protected LayoutElement(SymbolMetrics metrics) {
        this.metrics = metrics;
    }

    /**
     * Returns the metrics this box measures and draws with.
     */
    public SymbolMetrics getMetrics() {
        return metrics;
    }

    /**
     * Measures the box: sizes its content, lays out any children, and sets its padding.
     */
    public abstract void measure();

    /**
     * Draws the box with its top-left corner at the canvas origin.
     */
    public abstract void draw(Canvas canvas);

    /**
     * Calls the visitor for every symbol box in this box, with the symbol's position relative to
     * the given origin, which is where this box's top-left corner is.
     */
    public abstract void visitSymbols(int originX, int originY, SymbolVisitor visitor);

    /**
     * Effective size level: the level set on this box plus the level inherited from its parent.
     * Each level makes text one stroke width smaller.
     */
    public int getSizeLevel() {
        return inheritedLevel + sizeLevel;
    }

    /**
     * Sets this box's own size level, counted on top of the level of the box that holds it.
     */
    public void setSizeLevel(int sizeLevel) {
        this.sizeLevel = sizeLevel;
    }

    /**
     * Called by the parent before it measures this box, with the parent's effective level.
     */
    void setInheritedLevel(int level) {
        this.inheritedLevel = level;
    }

    /**
     * Returns how this box is placed relative to the box before it in a horizontal row.
     */
    public Placement getPlacement() {
        return placement;
    }

    /**
     * Sets how this box is placed relative to the box before it in a horizontal row.
     */
    public void setPlacement(Placement placement) {
        this.placement = placement == null ? Placement.NEXT_TO_PREVIOUS : placement;
    }

    /**
     * Returns the size rule the parent applies to this box, or null to keep the measured size.
     */
    public LayoutSize getLayoutSize() {
        return layoutSize;
    }

    /**
     * Sets the size rule the parent applies to this box after measuring it.
     */
    public void setLayoutSize(LayoutSize layoutSize) {
        this.layoutSize = layoutSize;
    }

    /**
     * Sets a hook that runs at the start of each measure pass of this box, before it measures its
     * content. Measuring keeps what the hook sets unless it computes that value itself.
     */
    public void setLayoutAdjuster(BoxAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    /**
     * Runs the adjuster, if any. Subclasses call this first in measure().
     */
    protected void runAdjuster() {
        if (adjuster != null) {
            adjuster.adjust(this);
        }
    }

    /**
     * Sets the padding around the content, in pixels.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    /**
     * Returns the left padding in pixels.
     */
    public int getPaddingLeft() {
        return paddingLeft;
    }

    /**
     * Returns the top padding in pixels.
     */
    public int getPaddingTop() {
        return paddingTop;
    }

    /**
     * Returns the right padding in pixels.
     */
    public int getPaddingRight() {
        return paddingRight;
    }

    /**
     * Returns the bottom padding in pixels.
     */
    public int getPaddingBottom() {
        return paddingBottom;
    }

    /**
     * Sets the content size and baseline found by measuring. The baseline is measured from the
     * top of the content.
     */
    protected void setContentSize(int width, int height, int baseline) {
        contentWidth = Math.max(0, width);
        contentHeight = Math.max(0, height);
        contentBaseline = baseline;
    }

    /**
     * Returns the content width, without padding.
     */
    public int getContentWidth() {
        return contentWidth;
    }

    /**
     * Returns the content height, without padding.
     */
    public int getContentHeight() {
        return contentHeight;
    }

    /**
     * Places the box at (x, y) in its parent's content area and gives it a new outer size. The
     * padding stays; the content takes what is left. The baseline keeps its distance from the
     * top.
     */
    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        contentWidth = Math.max(0, width - paddingLeft - paddingRight);
        contentHeight = Math.max(0, height - paddingTop - paddingBottom);
    }

    /**
     * Moves the box to (x, y) in its parent's content area without changing its size.
     */
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns the left edge in the parent's content area.
     */
    public int getX() {
        return x;
    }

    /**
     * Returns the top edge in the parent's content area.
     */
    public int getY() {
        return y;
    }

    /**
     * Returns the outer width, padding included.
     */
    public int getWidth() {
        return paddingLeft + contentWidth + paddingRight;
    }

    /**
     * Returns the outer height, padding included.
     */
    public int getHeight() {
        return paddingTop + contentHeight + paddingBottom;
    }

    /**
     * Returns the distance from the outer top edge to the baseline.
     */
    public int getBaseline() {
        return paddingTop + contentBaseline;
    }

    /**
     * Text size in pixels at this box's size level.
     */
    protected int getTextSize() {
        return metrics.getPaints().getSymbolSize(getSizeLevel());
    }

    /**
     * Returns the plain text paint for this box's size level.
     */
    protected TextPaint getTextPaint() {
        return metrics.getPaints().getTextPaint(getTextSize(), SymbolMetrics.PaintMode.NORMAL);
    }

    /**
     * Height of the math axis above the baseline at this box's size level: the middle of a plus
     * sign, where fraction bars and the middle of matrices sit.
     */
    protected int getAxisHeight() {
        TextPaint paint = getTextPaint();
        Rect bounds = new Rect();
        paint.getTextBounds("+", 0, 1, bounds);
        int axis = -bounds.centerY();
        if (axis <= 0) {
            // Fonts without glyph bounds: a fixed share of the text size.
            axis = Math.round(paint.getTextSize() * 0.3f);
        }
        return axis;
    }

    /**
     * Returns the line height (descent minus ascent) of the given paint.
     */
    protected int getLineHeight(TextPaint paint) {
        return metrics.getPaints().getFontHeightFor(paint);
    }

    /**
     * Returns the ascent of the given paint as a positive distance above the baseline.
     */
    protected int getAscent(TextPaint paint) {
        Paint.FontMetrics fm = metrics.getPaints().getFontMetrics(paint);
        return (int) Math.ceil(-fm.ascent);
    }

    /**
     * Receives the symbol boxes of a formula with their positions.
     */
    public interface SymbolVisitor {
        /**
         * Called once per symbol box.
         *
         * @param box    the symbol box
         * @param token  the token it shows, or null for a drawn-only symbol
         * @param left   left edge of the box, padding included
         * @param top    top edge of the box, padding included
         */
        void visit(SymbolBox box, Token token, int left, int top);
    }
}
