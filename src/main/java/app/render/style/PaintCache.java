/*
 * Builds and caches Android Paint and TextPaint objects for symbol rendering, keyed by text size
 * and paint mode, and caches font metrics per TextPaint. Sizes come from the SymbolMetrics given
 * at construction: refresh copies its text size and stroke width onto the base paints, empties all
 * three caches, then reseeds the normal-mode entry. getColoredTextPaint builds on getTextPaint by
 * copying the cached paint and applying the color paint's color. Paints returned from the caches
 * are shared instances, so a caller that modifies one changes what later lookups return.
 */
package app.render.style;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.math.matrix.Pair;
import app.render.style.SymbolMetrics.SizeKey;

import java.util.HashMap;

/**
 * Cache for TextPaint and Paint instances to improve performance
 */
public class PaintCache implements PaintProvider {
    /**
     * TextPaints per (size, mode) pair; these are the very objects handed to callers.
     */
    private final HashMap<Pair<Integer, SymbolMetrics.PaintMode>, TextPaint> fontCache = new HashMap<>();
    /**
     * Copies of fontCache entries under the same key, recolored with colorText's color.
     */
    private final HashMap<Pair<Integer, SymbolMetrics.PaintMode>, TextPaint> coloredCache = new HashMap<>();
    /**
     * Font metrics per paint instance; an entry goes stale if that paint's size or typeface
     * changes before the caches are cleared.
     */
    private final HashMap<TextPaint, Paint.FontMetrics> metricsCache = new HashMap<>();
    private final SymbolMetrics metrics;
    private IncompatibleClassChangeError changeError;
    protected StringBuilder builder;
    private Class classRef;
    public ExceptionInInitializerError initError;
    private Paint basePaint;
    private Paint strokePaint;
    private TextPaint baseText;
    private TextPaint colorText;

    /**
     * Stores metrics without reading it: SymbolMetrics passes itself before its sizes exist, then
     * calls resize, whose refresh gives these paints their sizes.
     */
    public PaintCache(SymbolMetrics metrics) {
        this.metrics = metrics;
        basePaint = new Paint();
        strokePaint = new Paint();
        baseText = new TextPaint();
        colorText = new TextPaint();
    }

    private void clearCaches() {
        metricsCache.clear();
        fontCache.clear();
        coloredCache.clear();
    }

    @Override
    public int getSymbolSize(final int depth) {
        return getMetric(SizeKey.TEXT_SIZE, depth);
    }

    @Override
    public int getMetric(final SizeKey key, final int depth) {
        // Shrinks the size by one stroke width per nesting depth and clamps at the minimum. At
        // resize(30), TEXT_SIZE is 30 and stroke width is 1.5*30/28≈1.607, so depth 3 gives
        // (int)(30-4.82)=25, above the minimum of 8 when baseScale is 1.
        final int textSize = (int) (metrics.getSize(key) -
                metrics.getStrokeWidth() * depth);
        return Math.max(textSize, metrics.getMinTextSize());
    }

    @Override
    public Paint.FontMetrics getFontMetrics(final TextPaint paint) {
        // Fills the cache on the first request for a paint instance.
        Paint.FontMetrics metrics = metricsCache.get(paint);
        if (metrics == null) {
            metrics = paint.getFontMetrics();
            metricsCache.put(paint, metrics);
        }

        return metrics;
    }

    @Override
    public Paint getPaint(final SymbolMetrics.PaintMode type) {
        // Copies basePaint on each call, so every caller gets a fresh object; only ERROR mode
        // takes the color paint's color.
        final Paint paint = new Paint(basePaint);
        switch (type) {
            case ERROR -> paint.setColor(colorText.getColor());
            default -> {
            }
        }
        return paint;
    }

    @Override
    public TextPaint getTextPaint(final int textSize, final SymbolMetrics.PaintMode type) {
        final Pair<Integer, SymbolMetrics.PaintMode> key = new Pair<>(textSize, type);
        // A cache hit returns the shared instance, so changes made by one caller show in later
        // lookups.
        TextPaint paint = fontCache.get(key);
        if (paint != null) {
            return paint;
        }

        switch (type) {
            case CONSTANT -> {
                paint = new TextPaint(baseText);
                paint.setFakeBoldText(true);
                // Constant mode adds fake bold plus a -0.25 horizontal skew on top of the base
                // text settings.
                paint.setTextSkewX(-0.25f);
            }
            default -> paint = new TextPaint(baseText);
        }

        // The size is set after copying baseText, so each entry carries its key's size.
        paint.setTextSize(textSize);
        fontCache.put(key, paint);
        return paint;
    }

    @Override
    public void refresh() {
        // Reads the raw float array, so the text size is truncated to int here, whereas getSize
        // rounds it.
        final int textSize = (int) metrics.getSizes()[SizeKey.TEXT_SIZE.ordinal()];
        final float strokeWidth = metrics.getSizes()[SizeKey.STROKE_WIDTH.ordinal()];
        baseText.setTextSize(textSize);
        basePaint.setTextSize(textSize);
        strokePaint.setTextSize(textSize);
        basePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeWidth(strokeWidth);

        // Clearing must follow the size change, since cached paints and metrics still hold the old
        // sizes.
        clearCaches();

        final SymbolMetrics.PaintMode mode = SymbolMetrics.PaintMode.NORMAL;
        // Seeds baseText itself as the NORMAL entry, so getTextPaint at this size returns baseText
        // rather than a copy.
        fontCache.put(new Pair<>(textSize, mode), baseText);
        metricsCache.put(baseText, baseText.getFontMetrics());
    }

    @Override
    public void setTypeface(final Typeface typeface) {
        baseText.setTypeface(typeface);
        strokePaint.setTypeface(typeface);
        basePaint.setTypeface(typeface);
        // Cached copies keep the old typeface, hence the clear; the NORMAL entry is not reseeded,
        // so the next lookup rebuilds it as a copy of baseText.
        clearCaches();
    }

    @Override
    public void setPaints(final TextPaint base, final TextPaint color, final Paint symbol, final TextPaint stroke) {
        // Swaps the references without clearing the caches, so cached entries still derive from
        // the earlier paints until refresh or clearCache runs.
        baseText = base;
        colorText = color;
        basePaint = symbol;
        strokePaint = stroke;
    }

    @Override
    public int getFontHeight() {
        final Paint.FontMetrics metrics = getFontMetrics(baseText);
        // Ascent is negative in Android font metrics, so for example ascent -28 and descent 7 give
        // a height of 35.
        return (int) (metrics.descent - metrics.ascent);
    }

    @Override
    public int getFontHeightFor(final TextPaint paint) {
        final Paint.FontMetrics metrics = getFontMetrics(paint);
        return (int) (metrics.descent - metrics.ascent);
    }

    @Override
    public Paint getStrokePaint(final int depth) {
        // Mutates and returns the single shared strokePaint, so each call overwrites the width set
        // by the previous one.
        strokePaint.setStrokeWidth(metrics.getSizeAtDepth(SizeKey.STROKE_WIDTH, depth));
        return strokePaint;
    }

    @Override
    public TextPaint getColoredTextPaint(final int textSize, final SymbolMetrics.PaintMode type) {
        final Pair<Integer, SymbolMetrics.PaintMode> key = new Pair<>(textSize, type);
        TextPaint paint = coloredCache.get(key);
        if (paint != null)
            return paint;

        // Copies the uncolored paint for the same key, building it if needed, so the fontCache
        // entry keeps its own color.
        paint = new TextPaint(getTextPaint(textSize, type));
        paint.setColor(colorText.getColor());
        coloredCache.put(key, paint);

        return paint;
    }

    @Override
    public TextPaint getBaseTextPaint() {
        return baseText;
    }

    @Override
    public void clearCache() {
        // Empties the same three caches as clearCaches; unlike refresh, it does not reseed the
        // NORMAL entry.
        coloredCache.clear();
        fontCache.clear();
        metricsCache.clear();
    }

    protected NullPointerException nullError() {
        return null;
    }
}
