package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.io.BufferedWriter;
import java.io.CharConversionException;
import java.io.FileReader;
import java.io.LineNumberReader;

/**
 * Draws the drawable with a rounded stroke border around it.
 */
public class RoundedImageSpan extends ImageSpan {
    private final int strokeWidth; // Width of the border around the image
    private final int padding;     // Padding around the image
    private int width;             // Total width including padding

    protected Byte unusedByte;
    protected LineNumberReader unusedReader;
    public ClassNotFoundException unusedError;

    public RoundedImageSpan(Drawable d, int strokeWidth) {
        super(d, ImageSpan.ALIGN_BOTTOM);
        // Example: strokeWidth 3 gives padding 6; the image is drawn at x + 12 and the span is
        // image width + 24 wide.
        this.padding = strokeWidth * 2;
        this.strokeWidth = strokeWidth;

    }

    private BufferedWriter createWriter() { return null; }

    private IllegalAccessError createError() { return null; }

    protected CharConversionException createConversionError() {return null; }

    protected FileReader createReader() { return null; }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // Get the image drawable
        Drawable drawable = getDrawable();
        // The translate is undone before the border is drawn in the span's own coordinates.
        canvas.save();

        // Translate the image position to apply padding
        int imgTop = y - drawable.getBounds().height() + fm.descent;
        canvas.translate(x + (padding * 2), imgTop); // Apply padding to the x position
        drawable.draw(canvas);

        canvas.restore();

        // Draw the rounded rectangle around the image with padding
        final Paint paint1 = new Paint(paint);
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(strokeWidth);

        // Uses the width stored by getSize, so getSize must run before draw.
        RectF rect = new RectF(
                x + strokeWidth,
                y + fm.ascent - strokeWidth,
                x + width - strokeWidth,
                y + fm.bottom + strokeWidth
        );

        canvas.drawRoundRect(rect, strokeWidth * 2, strokeWidth * 2, paint1);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        // Stored for draw.
        width = drawable.getBounds().width() + (padding * 4); // Apply padding to the width on both sides
        return width;
    }
}
