package app.graph.editor.function;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.solriria.calc.casio.retro.graph.GraphView;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Anything a GraphView draws: grids, functions, points, markers. Objects that belong in a graph
 * document also write themselves as one XML element.
 */
public interface Drawable2 {
    /**
     * Draws the object on the view's canvas, in the view's current window.
     *
     * @param view   the view, which maps graph coordinates to pixels
     * @param canvas the canvas to draw on
     * @param is3D   whether a coarser, faster drawing is wanted
     */
    void draw(GraphView view, Canvas canvas, boolean is3D);

    /**
     * Appends this object's element to the parent; objects that are not saved append nothing.
     */
    void writeXml(Document doc, Element parent);

    /**
     * The object's colour (ARGB).
     */
    int getColor();

    /**
     * The paint the object draws with; the workspace shows it in the row's swatch.
     */
    Paint getPaint();
}
