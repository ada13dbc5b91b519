/*
 * Contract for supplying paints and font measurements to rendering code. It covers text paints
 * keyed by size and mode, a stroke paint scaled by depth, font metrics and heights, and the reset
 * hooks (clearCache, refresh, setTypeface) that callers run when sizes or typefaces change.
 */
package app.render.style;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

public interface PaintProvider {
    void setPaints(final TextPaint base, final TextPaint color, final Paint symbol, final TextPaint stroke);

    Paint getStrokePaint(final int depth);

    TextPaint getTextPaint(int size, SymbolMetrics.PaintMode mode);

    TextPaint getColoredTextPaint(final int size, final SymbolMetrics.PaintMode mode);

    int getSymbolSize(final int depth);

    int getMetric(SymbolMetrics.SizeKey key, final int depth);

    Paint.FontMetrics getFontMetrics(final TextPaint paint);

    int getFontHeight();

    int getFontHeightFor(final TextPaint paint);

    Paint getPaint(final SymbolMetrics.PaintMode mode);

    TextPaint getBaseTextPaint();

    void clearCache();

    void refresh();

    void setTypeface(final Typeface typeface);
}
