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
 * A polar curve r = f(t), t being the angle in radians, drawn from the start angle to the end
 * angle. Saved as {@code <polar function color start end>}.
 */
public class PolarFunction implements Drawable2 {
    /** The element name in a graph document. */
    public static final String TYPE_NAME = "polar";
    /** Samples taken over the angle range. */
    private static final int SAMPLES = 720;

    private final k parser = new ExpressionParser();
    private final r angle = new r("t");
    private final Paint paint;
    private final Path path = new Path();
    private d_2 function;
    private String functionString;
    private double startAngle = 0;
    private double endAngle = 2 * Math.PI;

    /**
     * An empty function over one turn (0 to 2π), as the workspace adds it.
     */
    public PolarFunction(int color) {
        paint = ElementValues.curvePaint(color);
        parser.a(angle);
        ParserConfigurator.configure(parser);
    }

    /**
     * Reads a polar element. Missing start and end angles give one turn.
     *
     * @throws RuntimeException when the function cannot be parsed or a number is malformed
     */
    public PolarFunction(Element element) {
        this(ElementValues.readColor(element));
        setFunction(element.getAttribute("function"));
        startAngle = ElementValues.readDouble(element, "start", startAngle);
        endAngle = ElementValues.readDouble(element, "end", endAngle);
    }

    /** The text of r(t), or null while none was set. */
    public String getFunctionString() {
        return functionString;
    }

    /**
     * Parses and sets r(t).
     *
     * @throws RuntimeException when the text cannot be parsed; the old function stays
     */
    public void setFunction(String function) {
        this.function = parser.a(function);
        this.functionString = function;
    }

    /** The first angle drawn, in radians. */
    public double getStartAngle() {
        return startAngle;
    }

    /** Sets the first angle drawn, in radians. */
    public void setStartAngle(double startAngle) {
        this.startAngle = startAngle;
    }

    /** The last angle drawn, in radians. */
    public double getEndAngle() {
        return endAngle;
    }

    /** Sets the last angle drawn, in radians. */
    public void setEndAngle(double endAngle) {
        this.endAngle = endAngle;
    }

    /**
     * The radius at angle t; NaN where it is undefined.
     */
    private double evaluate(double t) {
        angle.a(t);
        return function.b();
    }

    /**
     * Draws the curve from the start to the end angle. An empty range (start equal to end, or
     * not a number) draws over the view's polar range instead. Undefined radii break the curve.
     */
    @Override
    public void draw(GraphView view, Canvas canvas, boolean is3D) {
        if (function == null) {
            return;
        }
        double from = startAngle;
        double to = endAngle;
        if (from == to || ValueChecks.isInvalid(to - from)) {
            from = view.getMinTheta();
            to = view.getMaxTheta();
        }
        int samples = is3D ? SAMPLES / 3 : SAMPLES;
        path.rewind();
        boolean moveNext = true;
        for (int i = 0; i <= samples; i++) {
            double t = from + (to - from) * i / samples;
            double radius = evaluate(t);
            if (ValueChecks.isInvalid(radius)) {
                moveNext = true;
                continue;
            }
            float x = view.toScreenX(radius * Math.cos(t));
            float y = view.toScreenY(radius * Math.sin(t));
            if (moveNext) {
                path.moveTo(x, y);
                moveNext = false;
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }

    /**
     * Writes the function with its angles; a function never set writes nothing.
     */
    @Override
    public void writeXml(Document doc, Element parent) {
        if (functionString == null) {
            return;
        }
        Element element = doc.createElement(TYPE_NAME);
        element.setAttribute("function", functionString);
        element.setAttribute("start", String.valueOf(startAngle));
        element.setAttribute("end", String.valueOf(endAngle));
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
