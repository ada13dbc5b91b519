package app.graph.editor.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.graph.editor.ParserConfigurator;

import com.solriria.calc.casio.retro.graph.GraphView;

import e.a.a.a.d_2;
import e.a.a.a.k;
import e.a.a.a.r;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A parametric curve (x(t); y(t)) drawn for t from the lower to the upper bound. Saved as
 * {@code <parametric functionX functionY lower upper color>}.
 */
public class ParametricFunction implements Drawable2 {
    /** The element name in a graph document. */
    public static final String TYPE_NAME = "parametric";
    /** Samples taken over the parameter range. */
    private static final int SAMPLES = 720;

    private final k parser = new ExpressionParser();
    private final r parameter = new r("t");
    private final Paint paint;
    private final Path path = new Path();
    private d_2 functionX;
    private d_2 functionY;
    private String functionXString;
    private String functionYString;
    private double lowerBound = 0;
    private double upperBound = 2 * Math.PI;

    /**
     * An empty curve for t from 0 to 2π, as the workspace adds it.
     */
    public ParametricFunction(int color) {
        paint = ElementValues.curvePaint(color);
        parser.a(parameter);
        ParserConfigurator.configure(parser);
    }

    /**
     * Reads a parametric element. Missing bounds give 0 to 2π.
     *
     * @throws RuntimeException when a function cannot be parsed or a number is malformed
     */
    public ParametricFunction(Element element) {
        this(ElementValues.readColor(element));
        setFunctionX(element.getAttribute("functionX"));
        setFunctionY(element.getAttribute("functionY"));
        lowerBound = ElementValues.readDouble(element, "lower", lowerBound);
        upperBound = ElementValues.readDouble(element, "upper", upperBound);
    }

    /** The text of x(t), or null while none was set. */
    public String getFunctionX() {
        return functionXString;
    }

    /**
     * Parses and sets x(t).
     *
     * @throws RuntimeException when the text cannot be parsed; the old function stays
     */
    public void setFunctionX(String function) {
        functionX = parser.a(function);
        functionXString = function;
    }

    /** The text of y(t), or null while none was set. */
    public String getFunctionY() {
        return functionYString;
    }

    /**
     * Parses and sets y(t).
     *
     * @throws RuntimeException when the text cannot be parsed; the old function stays
     */
    public void setFunctionY(String function) {
        functionY = parser.a(function);
        functionYString = function;
    }

    /** The first t drawn. */
    public double getLowerBound() {
        return lowerBound;
    }

    /** Sets the first t drawn. */
    public void setLowerBound(double lowerBound) {
        this.lowerBound = lowerBound;
    }

    /** The last t drawn. */
    public double getUpperBound() {
        return upperBound;
    }

    /** Sets the last t drawn. */
    public void setUpperBound(double upperBound) {
        this.upperBound = upperBound;
    }

    /**
     * Draws the curve once both functions are set. Points where either is undefined break it.
     */
    @Override
    public void draw(GraphView view, Canvas canvas, boolean is3D) {
        if (functionX == null || functionY == null) {
            return;
        }
        int samples = is3D ? SAMPLES / 3 : SAMPLES;
        path.rewind();
        boolean moveNext = true;
        for (int i = 0; i <= samples; i++) {
            parameter.a(lowerBound + (upperBound - lowerBound) * i / samples);
            double x = functionX.b();
            double y = functionY.b();
            if (ValueChecks.isInvalid(x) || ValueChecks.isInvalid(y)) {
                moveNext = true;
                continue;
            }
            if (moveNext) {
                path.moveTo(view.toScreenX(x), view.toScreenY(y));
                moveNext = false;
            } else {
                path.lineTo(view.toScreenX(x), view.toScreenY(y));
            }
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Writes both functions with the bounds; a curve missing either function writes nothing.
     */
    @Override
    public void writeXml(Document doc, Element parent) {
        if (functionXString == null || functionYString == null) {
            return;
        }
        Element element = doc.createElement(TYPE_NAME);
        element.setAttribute("functionX", functionXString);
        element.setAttribute("functionY", functionYString);
        element.setAttribute("lower", String.valueOf(lowerBound));
        element.setAttribute("upper", String.valueOf(upperBound));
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
