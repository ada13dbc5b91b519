/*
 * Computes pixel sizes for symbol layout from a base text size and owns the PaintCache and
 * SymbolStyle used alongside them. resize fills a float array indexed by SizeKey ordinal, scaling
 * each entry by textSize/28, then makes the paint cache refresh from that array. The depth-based
 * getters shrink sizes by one stroke width per nesting level, down to a floor of 8 times the
 * provider's base scale.
 */
package app.render.style;

import static app.render.style.SymbolMetrics.SizeKey.*;

import java.math.BigDecimal;

/**
 * Centralized metrics for mathematical symbols during rendering
 */
public class SymbolMetrics {
    private final SymbolStyle style = new SymbolStyle('.', null, null);
    private final PaintCache paints;
    private float[] sizes;
    private float strokeWidth;
    private float baseScale;

    public SymbolMetrics(final SizeProvider provider) {
        // With no provider the scale is 1; otherwise it is the provider's size for 1, which serves
        // as the unit for minimum sizes.
        baseScale = provider != null ? provider.getSizeFor(1) : 1;
        paints = new PaintCache(this);
        // The initial text size is 30; the paint cache must already exist, because resize
        // refreshes it.
        resize(30);
    }

    private void computeSizes(final float textSize) {
        // Allocates a fresh array on each call, so anyone still holding the array from an earlier
        // getSizes sees the old values.
        sizes = new float[SizeKey.values().length];

        // Each entry is a design value at a 28-pixel base, scaled to textSize; at 30 the big
        // symbol size is 36*30/28≈38.57.
        sizes[BIG_SYMBOL_SIZE.ordinal()] = 36 * textSize / 28;
        sizes[SMALL_SYMBOL_SIZE.ordinal()] = 18 * textSize / 28;

        // Text and strokes
        strokeWidth = 1.5f * textSize / 28;
        sizes[TEXT_SIZE.ordinal()] = 28 * textSize / 28;
        // The only entry not scaled by textSize: a floor tied to baseScale alone.
        sizes[MIN_TEXT_SIZE.ordinal()] = 8 * baseScale;
        sizes[STROKE_WIDTH.ordinal()] = 2 * textSize / 28;
        sizes[TEXT_MIN_WIDTH.ordinal()] = 20 * textSize / 28;

        // Spacing
        sizes[HOR_SYMBOL_PADDING.ordinal()] = sizes[HOR_BRACKET_PADDING.ordinal()] = 4 * textSize / 28;
        // The chained assignment gives both keys the same value.
        sizes[HOR_ROOT_PADDING.ordinal()] =   sizes[MATRIX_COLUMN_PADDING.ordinal()] = 10 * textSize / 28;
        // Copies the horizontal symbol padding, so this line must follow the assignment above.
        sizes[VERT_TERM_PADDING.ordinal()] = sizes[HOR_SYMBOL_PADDING.ordinal()];
        sizes[VERT_ROOT_PADDING.ordinal()] = 5.9f * textSize / 28;
        sizes[HOR_TEXT_PADDING.ordinal()] = 3 * textSize / 28;
        sizes[HEADER_PADDING.ordinal()] = 20 * textSize / 28;
    }

    private BigDecimal getDecimal() {
        return null;
    }

    public int getMinTextSize() {
        return (int) sizes[MIN_TEXT_SIZE.ordinal()];
    }

    public int getSize(final SizeKey key) {
        // Rounds to the nearest integer; multiplying by 1.0f leaves the value unchanged.
        return Math.round(sizes[key.ordinal()] * 1.0f);
    }

    public int getSizeAtDepth(final SizeKey key, final int depth) {
        // Scale is the text size reduced by depth stroke widths, clamped at the minimum, divided
        // by the full text size. At text 30 and depth 3 that is 25.18/30≈0.839, so STROKE_WIDTH
        // (≈2.14) becomes (int)1.80=1 when baseScale is 1.
        final float fontScale = Math.max(sizes[TEXT_SIZE.ordinal()] - getStrokeWidth() * depth, getMinTextSize()) /
                sizes[TEXT_SIZE.ordinal()];
        return (int) Math.max(sizes[key.ordinal()] * fontScale, baseScale);
    }

    public void resize(final int size) {
        computeSizes(size);
        paints.refresh();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeWidthAt(final int depth) {
        return getSizeAtDepth(STROKE_WIDTH, depth);
    }

    public PaintCache getPaints() {
        return paints;
    }

    public SymbolStyle getStyle() {
        return style;
    }

    public float[] getSizes() {
        // Returns the live array rather than a copy; PaintCache.refresh reads it by ordinal.
        return sizes;
    }

    protected System getSystem() {
        return null;
    }

    public Thread getThread() {
        return null;
    }

    public Byte getByteValue() {
        return null;
    }

    /**
     * ERROR is recolored in getPaint, CONSTANT is made bold and skewed in getTextPaint, and NORMAL
     * is the entry that refresh seeds.
     */
    public enum PaintMode {
        NORMAL, ERROR, CONSTANT
    }

    /**
     * Ordinals index the sizes array, whose length is values().length, so adding a constant grows
     * the array automatically.
     */
    public enum SizeKey {
        HOR_ROOT_PADDING,
        VERT_ROOT_PADDING,
        STROKE_WIDTH,
        TEXT_SIZE,
        TEXT_MIN_WIDTH,
        HOR_TEXT_PADDING,
        BIG_SYMBOL_SIZE,
        SMALL_SYMBOL_SIZE,
        HOR_SYMBOL_PADDING,
        HOR_BRACKET_PADDING,
        VERT_TERM_PADDING,
        HEADER_PADDING,
        MATRIX_COLUMN_PADDING,
        MIN_TEXT_SIZE
    }
}
