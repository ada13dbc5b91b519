package com.solriria.calc.casio.retro.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The swatch of a workspace row: a short wave drawn with the function's own paint, or a dot for a
 * filled paint such as a point's.
 */
public class ColorView extends View {
    private final Path path = new Path();
    private Paint pathPaint;

    /** Creates an empty swatch from a layout. */
    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the paint to show and redraws; null shows nothing.
     */
    public void setPathPaint(Paint paint) {
        pathPaint = paint;
        invalidate();
    }

    /**
     * Draws one period of a sine wave across the view inside the padding, or a dot in the middle
     * when the paint fills.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pathPaint == null) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (pathPaint.getStyle() == Paint.Style.FILL) {
            canvas.drawCircle(left + width / 2, top + height / 2, Math.min(width, height) / 4, pathPaint);
            return;
        }
        float stroke = pathPaint.getStrokeWidth();
        float amplitude = Math.max(0, height / 2 - stroke);
        path.rewind();
        for (int i = 0; i <= 32; i++) {
            float x = left + width * i / 32;
            float y = top + height / 2 - amplitude * (float) Math.sin(2 * Math.PI * i / 32);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, pathPaint);
    }
}
