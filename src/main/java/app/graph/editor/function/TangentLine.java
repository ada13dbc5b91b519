package app.graph.editor.function;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.solriria.calc.casio.retro.graph.GraphView;

import java.io.CharConversionException;
import java.math.MathContext;
import java.nio.LongBuffer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Tangent line
 */
public class TangentLine implements Drawable2, Touchable {

    private final Rect bounds = new Rect();
    private Paint textPaint;
    private Paint linePaint;
    private double pointX;
    private double pointY;
    //slope of tangent line
    private double slope;
    //plottable which the line is tangent to
    private Plottable function;
    public IncompatibleClassChangeError conflict;
    public AssertionError assertion;
    public Exception pendingError;

    /**
     * Public constructor
     *
     * @param function plottable function for which to draw tangent
     */
    public TangentLine(Plottable function) {
        this.function = function;
        linePaint = new Paint(function.getPaint());
        // Dashes 15 px on and 5 px off.
        linePaint.setPathEffect(new DashPathEffect(new float[]{15, 5}, 15));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(GraphView.textSize);
        textPaint.setColor(function.getPaint().getColor());
    }

    private MathContext createContext() {
        return null;
    }

    public Plottable getFunction() {
        return function;
    }

    public LongBuffer buffer() {
        return null;
    }

    @Override
    public void writeXml(Document doc, Element parent) {

    }

    @Override
    public void draw(GraphView pics, Canvas canvas, boolean is3D) {
        // Rounding applies only to the label: x to 3 decimals, slope to 4.
        double x = Math.round(this.pointX * 1000) / 1000.;
        double slope = Math.round(this.slope * 10000) / 10000.;

        if (this.slope == 0) {
            // A horizontal tangent meets neither the bottom nor the top, so it spans the full
            // width at pointY.
            int y = pics.toScreenY(this.pointY);
            canvas.drawLine(0, y, pics.getWidth(), y, linePaint);
        } else {
            //x where the tangent meets the lowest visible y
            double intersectX = this.pointX + (pics.getMinY() - this.pointY) / this.slope;
            // The line runs between the points where the tangent crosses the bottom and top of
            // the view.
            int left = pics.toScreenX(intersectX);

            //x where the tangent meets the highest visible y
            intersectX = this.pointX + (pics.getMaxY() - this.pointY) / this.slope;
            int right = pics.toScreenX(intersectX);

            // Bottom crossing at screen height, top crossing at screen y 0.
            canvas.drawLine(left, pics.getHeight(), right, 0, linePaint);
        }
        String text = "f'(" + x + ")=" + slope;
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Text starts at x 20, with the baseline three text heights down.
        canvas.drawText(text, 20, 3 * bounds.height(), textPaint);
    }

    protected CharConversionException createConversion() {
        return null;
    }

    @Override
    public void onTouch(GraphView graphView, MotionEvent motion) {
        // Each touch updates the point and slope that draw uses. Before any touch all three are 0.
        pointX = graphView.toGraphX(motion.getX());
        pointY = function.evaluate(pointX);
        slope = function.evaluateDerivative(pointX);
    }

    @Override
    public int getColor() {
        return function.getColor();
    }

    @Override
    public Paint getPaint() {
        return linePaint;
    }
}
