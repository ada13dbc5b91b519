package app.graph.editor.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solriria.calc.casio.retro.graph.GraphView;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The window a graph document asks for: the view shows exactly x in [minX, maxX] and y in
 * [minY, maxY] when it opens and after a reset. It draws nothing. Saved as
 * {@code <bounds minX maxX minY maxY>}.
 */
public class BoundsGraphObject implements Drawable2 {
    /** The element name in a graph document. */
    public static final String TYPE_NAME = "bounds";

    private final Paint paint = new Paint();
    private final double minX;
    private final double maxX;
    private final double minY;
    private final double maxY;

    /**
     * A window from minX to maxX across and minY to maxY up.
     *
     * @throws IllegalArgumentException when a range is empty, reversed or not finite
     */
    public BoundsGraphObject(double minX, double maxX, double minY, double maxY) {
        if (!(minX < maxX) || !(minY < maxY) || ValueChecks.isInvalid(maxX - minX)
                || ValueChecks.isInvalid(maxY - minY)) {
            throw new IllegalArgumentException("Empty graph window: x " + minX + ".." + maxX
                    + ", y " + minY + ".." + maxY);
        }
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    /**
     * Reads a bounds element; all four attributes are needed.
     *
     * @throws NumberFormatException when one is missing or not a number
     */
    public BoundsGraphObject(Element element) {
        this(Double.parseDouble(element.getAttribute("minX")),
                Double.parseDouble(element.getAttribute("maxX")),
                Double.parseDouble(element.getAttribute("minY")),
                Double.parseDouble(element.getAttribute("maxY")));
    }

    /** The left edge of the window. */
    public double getMinX() {
        return minX;
    }

    /** The right edge of the window. */
    public double getMaxX() {
        return maxX;
    }

    /** The bottom edge of the window. */
    public double getMinY() {
        return minY;
    }

    /** The top edge of the window. */
    public double getMaxY() {
        return maxY;
    }

    /**
     * Draws nothing: the view applies the window when the object is added.
     */
    @Override
    public void draw(GraphView view, Canvas canvas, boolean is3D) {
    }

    @Override
    public void writeXml(Document doc, Element parent) {
        Element element = doc.createElement(TYPE_NAME);
        element.setAttribute("minX", String.valueOf(minX));
        element.setAttribute("maxX", String.valueOf(maxX));
        element.setAttribute("minY", String.valueOf(minY));
        element.setAttribute("maxY", String.valueOf(maxY));
        parent.appendChild(element);
    }

    /** No colour: 0. */
    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public Paint getPaint() {
        return paint;
    }
}
