package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import java.nio.CharBuffer;

/**
 * Draws the text without its first and last character inside a rounded box at least as wide as the
 * line height.
 */
public class BoxedTextSpan extends ReplacementSpan {
    private final int strokeWidth;
    private float scale = 1.5f; // Scale factor, only stored
    private int width;          // Total width of the span
    private int textOffset;     // Offset for centering the text

    protected Math unusedMath;

    public BoxedTextSpan(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    private CharBuffer createBuffer() { return null; }

    // Method to set the scaling factor
    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Relies on width and textOffset stored by the last getSize call.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Get the font metrics
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();

        // Draw the box around the original text to be replaced
        Paint boxPaint = new Paint(paint);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(strokeWidth);

        // Define rect for the box
        RectF rect = new RectF(
                x + strokeWidth,
                y + fm.ascent - strokeWidth,
                x + width - strokeWidth,
                y + fm.descent + strokeWidth
        );

        // Draw the box
        canvas.drawRoundRect(rect, strokeWidth * 2, strokeWidth * 2, boxPaint);

        // Draw the text without its first and last character, offset to the center
        canvas.drawText(text, start + 1, end - 1, x + textOffset, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        try {
            // Measure the whole text, brackets included
            width = (int) paint.measureText(text, start, end);
            // fm is null when only the width is wanted; then height is -1 and the box is never
            // widened.
            int height = (fm != null) ? fm.bottom - fm.top : -1;
            if (width < height) {
                // Widen to the line height and center the inner text
                this.width = height;
                float tempWidth = paint.measureText(text, start + 1, end - 1);
                // Here width is already the line height. Example: text 20, line height 40, inner
                // text 10 gives an offset of 15.
                textOffset = (int)(width - tempWidth) / 2;
            }
            else {
                float tempWidth = paint.measureText(text, start + 1, end - 1);
                // Example: width 30 and inner text 10 give an offset of 10.
                textOffset = (int)(width - tempWidth) / 2;
            }
        }
        catch (Exception e) {
            // Any measuring failure, such as a span under two characters, reports zero width;
            // textOffset keeps its old value.
            width = 0;
        }


        return width;
    }
}
