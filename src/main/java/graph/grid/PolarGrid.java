package graph.grid;

import android.graphics.Canvas;

import com.solriria.calc.casio.retro.graph.GraphView;

public class PolarGrid extends AbstractGrid {

    protected InternalError fault;

    public PolarGrid(boolean showGrid, boolean showAxes, boolean showLabels) {
        super(showGrid, showAxes, showLabels);
    }

    @Override
    public void draw(GraphView pics, Canvas canvas, boolean is3D) {
        super.draw(pics, canvas, is3D);

        if (!showGrid && !showAxes) {
            return;
        }

        int w = pics.getWidth();
        int h = pics.getHeight();

        double left = pics.getMinX();
        double right = pics.getMaxX();
        double bottom = pics.getMinY();
        double top = pics.getMaxY();

        double step = computeStep(right, left, pics.getWidth());
        // Pixels per graph unit along x, used to scale the circle radii, e.g. 1000 px over a range
        // of 20 gives 50.
        float ratio = (float) (w / (right - left));

        //Draw the concentric circles
        double minDim = Math.min(left, bottom);
        // Radii run from the smaller of left/bottom to the larger of right/top. Negative r repeats
        // circles already drawn for positive r, so Math.abs keeps the radius non-negative.
        double maxDim = Math.max(right, top);

        int y = pics.toScreenY(0);
        int x = pics.toScreenX(0);

        for (double r = Math.ceil(minDim / step) * step; r <= maxDim; r += step) {
            if (showGrid) {
                canvas.drawCircle(
                        x, y,
                        (float) Math.abs(r) * ratio,
                        gridPaint);
            }
            if (showLabels) {
                int screenX = pics.toScreenX(r);
                // The label is clamped to the view when the x axis is off screen.
                float labelY = Math.max(0, Math.min(y, h - labelHeight));
                canvas.drawText(formatValue(Math.abs(r), step), screenX, labelY + labelHeight,
                        labelPaint);
            }
        }

        //Draw the network of lines
        if (showGrid) {
            // Rays as long as the view diagonal reach every edge from any center inside the view.
            float diagonal = (float) Math.sqrt(w * w + h * h);
            //Save current canvas before transformation
            canvas.save();
            //Use the concentric circles' center as coordinate origin
            canvas.translate(x, y);
            // Twelve rays, 30 degrees apart. Each rotation sits inside its own save/restore so the
            // angles do not add up.
            for (double ang = 0; ang < 2 * Math.PI; ang += Math.PI / 6) {
                //Save the current coordinate system
                canvas.save();
                //Rotate the coordinate system
                canvas.rotate((float) Math.toDegrees(ang));
                //Draw in the rotated coordinate system
                canvas.drawLine(0, 0, diagonal, 0, gridPaint);
                //restore the coordinate system
                canvas.restore();
                //On next loop the same reference coordinate system is used
            }
            //restore the original coordinate system
            canvas.restore();
        }

        super.drawAxes(pics, canvas);
    }
}
