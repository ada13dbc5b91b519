package app.math.layout.view;

import android.graphics.Canvas;

import app.render.style.SymbolMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Box that holds other boxes and lays them out. Subclasses decide the arrangement in
 * {@link #layout()}; this class keeps the children, passes its size level down to them, applies
 * their size rules and draws them.
 */
public abstract class ChildBox extends LayoutElement {
    private final ArrayList<LayoutElement> children = new ArrayList<>();
    /**
     * False until the box has been measured, and again after its children change.
     */
    private boolean laidOut;

    /**
     * Creates an empty container.
     */
    protected ChildBox(SymbolMetrics metrics) {
        super(metrics);
    }

    /**
     * Creates a container holding the given boxes in order.
     */
    protected ChildBox(SymbolMetrics metrics, List<? extends LayoutElement> items) {
        super(metrics);
        if (items != null) {
            children.addAll(items);
        }
    }

    /**
     * Appends a box.
     */
    public void addChild(LayoutElement child) {
        children.add(child);
        laidOut = false;
    }

    /**
     * Inserts a box at the given index.
     */
    public void insertChild(int index, LayoutElement child) {
        children.add(index, child);
        laidOut = false;
    }

    /**
     * Returns the number of child boxes.
     */
    public int getChildCount() {
        return children.size();
    }

    /**
     * Returns the child box at the given index.
     */
    public LayoutElement getChildAt(int index) {
        return children.get(index);
    }

    /**
     * Runs the adjuster, then lays out the children.
     */
    @Override
    public void measure() {
        runAdjuster();
        layout();
        laidOut = true;
    }

    /**
     * Measures the children and positions them in this box's content area, then sets this box's
     * content size and baseline.
     */
    public abstract void layout();

    /**
     * Measures every child at this box's size level.
     */
    protected void measureChildren() {
        int level = getSizeLevel();
        for (LayoutElement child : children) {
            child.setInheritedLevel(level);
            child.measure();
        }
    }

    /**
     * Applies the child's non-matching size rule to its measured size.
     */
    protected void applySizeRule(LayoutElement child) {
        LayoutSize size = child.getLayoutSize();
        if (size == null) {
            return;
        }
        int width = size.matchesParentWidth() ? child.getWidth() : size.resolveWidth(child.getWidth());
        int height = size.matchesParentHeight() ? child.getHeight() : size.resolveHeight(child.getHeight());
        child.setBounds(child.getX(), child.getY(), width, height);
    }

    /**
     * True when the child takes this box's width.
     */
    protected static boolean matchesWidth(LayoutElement child) {
        return child.getLayoutSize() != null && child.getLayoutSize().matchesParentWidth();
    }

    /**
     * True when the child takes this box's height.
     */
    protected static boolean matchesHeight(LayoutElement child) {
        return child.getLayoutSize() != null && child.getLayoutSize().matchesParentHeight();
    }

    /**
     * Draws the children, each at its position inside the padding.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        for (LayoutElement child : children) {
            canvas.save();
            canvas.translate(child.getX(), child.getY());
            child.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public void visitSymbols(int originX, int originY, SymbolVisitor visitor) {
        int left = originX + getPaddingLeft();
        int top = originY + getPaddingTop();
        for (LayoutElement child : children) {
            child.visitSymbols(left + child.getX(), top + child.getY(), visitor);
        }
    }

    /**
     * Outer width of this box as the root of a formula; measures it first if it has not been
     * measured since it last changed.
     */
    public int getBoxWidth() {
        ensureLaidOut();
        return getWidth();
    }

    /**
     * Outer height of this box as the root of a formula; measures it first if needed.
     */
    public int getBoxHeight() {
        ensureLaidOut();
        return getHeight();
    }

    /**
     * Draws this box as the root of a formula, top-left at the canvas origin; measures it first if
     * needed.
     */
    public void drawBox(Canvas canvas) {
        ensureLaidOut();
        draw(canvas);
    }

    private void ensureLaidOut() {
        if (!laidOut) {
            measure();
        }
    }
}
