package app.graph.editor.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.graph.editor.ParserConfigurator;

import com.solriria.calc.casio.retro.graph.GraphView;

import display.DisplayScale;

import e.a.a.a.d_2;
import e.a.a.a.k;
import e.a.a.a.r;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An implicit curve f(x,y) = 0, such as "x^2+y^2=4" (written as an equation) or "x^2+y^2-4"
 * (the left side only). It is traced over a grid of small cells: where f changes sign along a cell
 * edge the curve crosses it. Saved as {@code <implicit function color>}.
 */
public class ImplicitFunction implements Drawable2 {
    /** The element name in a graph document. */
    public static final String TYPE_NAME = "implicit";
    /** The side of a grid cell, in dp. */
    private static final int CELL_DP = 6;

    private final k parser = new ExpressionParser();
    private final r variableX = new r("x");
    private final r variableY = new r("y");
    private final Paint paint;
    private final Path path = new Path();
    private d_2 function;
    private String functionString;

    /**
     * An empty curve, as the workspace adds it.
     */
    public ImplicitFunction(int color) {
        paint = ElementValues.curvePaint(color);
        parser.a(variableX);
        parser.a(variableY);
        ParserConfigurator.configure(parser);
    }

    /**
     * Reads an implicit element.
     *
     * @throws RuntimeException when the function cannot be parsed or the colour is malformed
     */
    public ImplicitFunction(Element element) {
        this(ElementValues.readColor(element));
        setFunction(element.getAttribute("function"));
    }

    /** The text as typed, or null while none was set. */
    public String getFunctionString() {
        return functionString;
    }

    /**
     * Parses and sets the curve. An equation "left=right" is read as left-(right) = 0.
     *
     * @throws RuntimeException when the text cannot be parsed; the old curve stays
     */
    public void setFunction(String function) {
        int equals = function.indexOf('=');
        String zeroForm = equals < 0 ? function
                : "(" + function.substring(0, equals) + ")-(" + function.substring(equals + 1) + ")";
        this.function = parser.a(zeroForm);
        this.functionString = function;
    }

    /**
     * The value of f at (x, y); 0 on the curve, NaN where f is undefined.
     */
    private double evaluate(double x, double y) {
        variableX.a(x);
        variableY.a(y);
        return function.b();
    }

    /**
     * Samples f at the corners of cells about 6 dp wide (twice that for a coarse drawing) and
     * draws a segment through each cell whose corners differ in sign, between the points where
     * the sign changes along its edges. Cells with an undefined corner, and sign changes across a
     * pole (where f is larger between the corners than at them), are skipped.
     */
    @Override
    public void draw(GraphView view, Canvas canvas, boolean is3D) {
        if (function == null) {
            return;
        }
        int cell = Math.max(2, Math.round(CELL_DP * DisplayScale.density)) * (is3D ? 2 : 1);
        int columns = view.getWidth() / cell + 1;
        int rows = view.getHeight() / cell + 1;
        double[] xs = new double[columns + 1];
        double[] ys = new double[rows + 1];
        for (int i = 0; i <= columns; i++) {
            xs[i] = view.toGraphX(i * cell);
        }
        for (int j = 0; j <= rows; j++) {
            ys[j] = view.toGraphY(j * cell);
        }
        double[][] values = new double[rows + 1][columns + 1];
        for (int j = 0; j <= rows; j++) {
            for (int i = 0; i <= columns; i++) {
                values[j][i] = evaluate(xs[i], ys[j]);
            }
        }
        path.rewind();
        double[] crossings = new double[8];
        for (int j = 0; j < rows; j++) {
            for (int i = 0; i < columns; i++) {
                double topLeft = values[j][i];
                double topRight = values[j][i + 1];
                double bottomLeft = values[j + 1][i];
                double bottomRight = values[j + 1][i + 1];
                if (ValueChecks.isInvalid(topLeft) || ValueChecks.isInvalid(topRight)
                        || ValueChecks.isInvalid(bottomLeft) || ValueChecks.isInvalid(bottomRight)) {
                    continue;
                }
                int count = 0;
                count = addCrossing(crossings, count, xs[i], ys[j], topLeft, xs[i + 1], ys[j], topRight);
                count = addCrossing(crossings, count, xs[i + 1], ys[j], topRight, xs[i + 1], ys[j + 1], bottomRight);
                count = addCrossing(crossings, count, xs[i], ys[j + 1], bottomLeft, xs[i + 1], ys[j + 1], bottomRight);
                count = addCrossing(crossings, count, xs[i], ys[j], topLeft, xs[i], ys[j + 1], bottomLeft);
                for (int p = 0; p + 3 < count * 2; p += 4) {
                    path.moveTo(view.toScreenX(crossings[p]), view.toScreenY(crossings[p + 1]));
                    path.lineTo(view.toScreenX(crossings[p + 2]), view.toScreenY(crossings[p + 3]));
                }
            }
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Adds the point where f crosses zero on the edge from (x1, y1) to (x2, y2), found by linear
     * interpolation, when the signs at its ends differ and f there is no larger than at the ends.
     *
     * @return the number of points stored
     */
    private int addCrossing(double[] crossings, int count, double x1, double y1, double value1,
                            double x2, double y2, double value2) {
        if ((value1 > 0) == (value2 > 0) || count >= 4) {
            return count;
        }
        double fraction = value1 / (value1 - value2);
        double x = x1 + (x2 - x1) * fraction;
        double y = y1 + (y2 - y1) * fraction;
        double between = evaluate(x, y);
        if (ValueChecks.isInvalid(between)
                || Math.abs(between) > Math.max(Math.abs(value1), Math.abs(value2))) {
            return count;
        }
        crossings[count * 2] = x;
        crossings[count * 2 + 1] = y;
        return count + 1;
    }

    /**
     * Writes the function as typed; a curve never set writes nothing.
     */
    @Override
    public void writeXml(Document doc, Element parent) {
        if (functionString == null) {
            return;
        }
        Element element = doc.createElement(TYPE_NAME);
        element.setAttribute("function", functionString);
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
