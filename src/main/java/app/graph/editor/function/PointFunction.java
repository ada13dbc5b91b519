package app.graph.editor.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solriria.calc.casio.retro.graph.GraphView;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A single point (x; y), drawn as a filled dot. Saved as {@code <point x y color>}.
 */
public class PointFunction implements Drawable2 {
    /** The element name in a graph document. */
    public static final String TYPE_NAME = "point";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double x;
    private double y;

    /**
     * A point at the origin, as the workspace adds it.
     */
    public PointFunction(int color) {
        this(0, 0, color);
    }

    /**
     * A point at (x; y).
     */
    public PointFunction(double x, double y, int color) {
        this.x = x;
        this.y = y;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    /**
     * Reads a point element; a missing coordinate is 0.
     *
     * @throws NumberFormatException when a coordinate or the colour is not a number
     */
    public PointFunction(Element element) {
        this(ElementValues.readDouble(element, "x", 0), ElementValues.readDouble(element, "y", 0),
                ElementValues.readColor(element));
    }

    /** The x coordinate. */
    public double getX() {
        return x;
    }

    /** Moves the point to a new x. */
    public void setX(double x) {
        this.x = x;
    }

    /** The y coordinate. */
    public double getY() {
        return y;
    }

    /** Moves the point to a new y. */
    public void setY(double y) {
        this.y = y;
    }

    /**
     * Draws a dot twice the line width across; a NaN or infinite coordinate draws nothing.
     */
    @Override
    public void draw(GraphView view, Canvas canvas, boolean is3D) {
        if (ValueChecks.isInvalid(x) || ValueChecks.isInvalid(y)) {
            return;
        }
        canvas.drawCircle(view.toScreenX(x), view.toScreenY(y), 2 * GraphView.strokeWidth, paint);
    }

    @Override
    public void writeXml(Document doc, Element parent) {
        Element element = doc.createElement(TYPE_NAME);
        element.setAttribute("x", String.valueOf(x));
        element.setAttribute("y", String.valueOf(y));
        element.setAttribute("color", String.valueOf(getColor()));
        parent.appendChild(element);
    }

    @Override
    public int getColor() {
        return paint.getColor();
    }

    @Override
    public Paint getPaint() {
        return paint;
    }
}
