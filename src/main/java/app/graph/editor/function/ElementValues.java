package app.graph.editor.function;

import android.graphics.Paint;

import com.solriria.calc.casio.retro.graph.GraphView;

import org.w3c.dom.Element;

/**
 * Shared pieces of the graph objects: reading their element's attributes and their curve paint.
 */
final class ElementValues {
    private ElementValues() {
    }

    /**
     * The attribute as a number, or the default when the element lacks it.
     *
     * @throws NumberFormatException when the attribute is there but is not a number
     */
    static double readDouble(Element element, String name, double defaultValue) {
        String value = element.getAttribute(name);
        return value.isEmpty() ? defaultValue : Double.parseDouble(value);
    }

    /**
     * The "color" attribute, an ARGB colour written as a signed decimal integer.
     *
     * @throws NumberFormatException when it is missing or not a number
     */
    static int readColor(Element element) {
        return Integer.parseInt(element.getAttribute("color"));
    }

    /**
     * A stroke paint of the view's line width for a curve of the given colour.
     */
    static Paint curvePaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(GraphView.strokeWidth);
        paint.setColor(color);
        return paint;
    }
}
