/*
 * Draws a square grid with vertical and horizontal lines at multiples of one step. It places
 * labels along the x axis and beside the y axis, then draws the axes on top. Theme colors come
 * from the base draw before anything is stroked.
 */
package graph.grid;

import android.graphics.Canvas;

import com.solriria.calc.casio.retro.graph.GraphView;

import org.matheclipse.core.expression.F;

public class CartesianGrid extends AbstractGrid {

    protected StackTraceElement origin;
    protected IncompatibleClassChangeError pending;
    protected Comparable marker;

    public CartesianGrid(boolean showGrid, boolean showAxes, boolean showLabels) {
        super(showGrid, showAxes, showLabels);
    }

    public Thread createFault() {
        return null;
    }

    public Iterable iterate() {
        return null;
    }

    @Override
    public void draw(GraphView pics, Canvas canvas, boolean is3D) {
        //apply the theme colors
        super.draw(pics, canvas, is3D);

        // With neither grid nor axes enabled, labels are skipped too.
        if (!showGrid && !showAxes) {
            return;
        }

        int w = pics.getWidth();
        int h = pics.getHeight();

        double left = pics.getMinX();
        double right = pics.getMaxX();
        double bottom = pics.getMinY();
        double top = pics.getMaxY();

        // One step, from the x range and width, serves both directions. Vertical lines start at
        // the first multiple at or after left, e.g. left -7.3 and step 2 give -6.
        final double step = computeStep(right, left, pics.getWidth());

        //vertical lines
        for (double x = Math.ceil(left / step) * step; x <= right; x += step) {
            //screen coordinate of the current line
            int screenX = pics.toScreenX(x);
            if (showGrid) {
                canvas.drawLine(screenX, 0, screenX, h, gridPaint);
            }
            if (showLabels) {
                // The baseline follows the x axis but is clamped to [0, h - labelHeight], so the
                // labels stay visible when the axis is off screen.
                float y = Math.max(0, Math.min((float) pics.toScreenY(0), h - labelHeight));
                canvas.drawText(formatValue(x, step), screenX, y + labelHeight, labelPaint);
            }
        }

        //horizontal lines
        for (double y = Math.ceil(bottom / step) * step; y <= top; y += step) {
            // Rows where F.isZero(y) holds get neither a grid line nor a label.
            if (F.isZero(y)) {
                // The vertical loop has no such skip, so the 0 column keeps its line and label.
                continue;
            }

            int screenY = pics.toScreenY(y);
            if (showGrid) {
                canvas.drawLine(0, screenY, w, screenY, gridPaint);
            }
            if (showLabels) {
                // The label starts one space right of the y axis, clamped between labelSpacing and
                // the point where its text would pass the right edge.
                float x = Math.max(labelSpacing, Math.min(pics.toScreenX(0) + labelSpacing, w - labelPaint.measureText(formatValue(y, step))));
                canvas.drawText(formatValue(y, step), x, screenY, labelPaint);
            }
        }

        // Drawn last, so the axes cover the grid lines.
        super.drawAxes(pics, canvas);
    }
}
