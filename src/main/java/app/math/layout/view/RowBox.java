package app.math.layout.view;

import app.render.style.SymbolMetrics;

import java.util.List;

/**
 * Vertical stack of boxes, top to bottom, such as numerator, bar and denominator. The stack's
 * baseline is the baseline of one chosen child, so that child lines up with the text around the
 * stack. Boxes that match the stack's width (a fraction bar) span its widest child.
 */
public class RowBox extends ChildBox {
    /**
     * Children line up on their left edges.
     */
    public static final int ALIGN_START = 0;
    /**
     * Children are centred.
     */
    public static final int ALIGN_CENTER = 1;
    /**
     * Children line up on their right edges.
     */
    public static final int ALIGN_END = 2;

    /**
     * Horizontal alignment of the children.
     */
    private int alignment = ALIGN_START;
    /**
     * Index of the child whose baseline is the stack's.
     */
    private int baselineChild = 0;

    /**
     * Creates an empty stack.
     */
    public RowBox(SymbolMetrics metrics) {
        super(metrics);
    }

    /**
     * Creates a stack of the given boxes, first on top.
     */
    public RowBox(SymbolMetrics metrics, List<? extends LayoutElement> items) {
        super(metrics, items);
    }

    /**
     * Sets the horizontal alignment: {@link #ALIGN_START}, {@link #ALIGN_CENTER} or
     * {@link #ALIGN_END}.
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Sets the index of the child whose baseline becomes the stack's baseline.
     */
    public void setBaselineChild(int index) {
        this.baselineChild = index;
    }

    @Override
    public void layout() {
        measureChildren();
        int count = getChildCount();
        int width = 0;
        for (int i = 0; i < count; i++) {
            LayoutElement child = getChildAt(i);
            applySizeRule(child);
            if (!matchesWidth(child)) {
                width = Math.max(width, child.getWidth());
            }
        }
        int y = 0;
        for (int i = 0; i < count; i++) {
            LayoutElement child = getChildAt(i);
            if (matchesWidth(child)) {
                child.setBounds(0, y, width, child.getHeight());
            } else {
                int free = width - child.getWidth();
                int x;
                if (alignment == ALIGN_CENTER) {
                    x = free / 2;
                } else if (alignment == ALIGN_END) {
                    x = free;
                } else {
                    x = 0;
                }
                child.setPosition(x, y);
            }
            y += child.getHeight();
        }
        int baseline = 0;
        if (count > 0) {
            LayoutElement reference = getChildAt(Math.max(0, Math.min(baselineChild, count - 1)));
            baseline = reference.getY() + reference.getBaseline();
        }
        setContentSize(width, y, baseline);
    }
}
