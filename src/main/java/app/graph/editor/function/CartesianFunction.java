/*
 * Keeps one function of x in three forms: its text, the form parsed from it, and a second form
 * built from that one against the shared variable, which evaluateDerivative reads. It evaluates
 * either form at a given x, draws the curve and searches the x range for zeros. The color
 * constructor registers the variable and configures the parser before any text is parsed. The
 * other constructors and setFunction then parse. Both evaluate methods go through the one variable
 * field, and draw reuses a single Path and Paint on every call. writeXml stores the text and color
 * as attributes, which the Element constructor reads back.
 */
package app.graph.editor.function;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.graph.editor.ParserConfigurator;

import com.soltavik.common.debug.DebugLog;
import com.solriria.calc.casio.retro.graph.GraphView;

import e.a.a.a.r;

import java.io.FileWriter;
import java.nio.InvalidMarkException;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CartesianFunction implements app.graph.editor.function.Plottable {

    /**
     * Used by writeXml as the element name, with the attributes "function" and "color".
     */
    public static final String TYPE_NAME = "cartesian";

    private static final String TAG = "CartesianFunction";

    public VerifyError aux;
    protected InvalidMarkException error;
    private final e.a.a.a.k parser = new ExpressionParser();

    /**
     * The one variable named "x" that both parsed forms are built against, so each evaluation
     * passes its x through this shared object.
     */
    private final r variable = new r("x");
    private e.a.a.a.d_2 function;
    private e.a.a.a.d_2 derivative;
    private String functionString;
    /**
     * Reused by every draw, and rewound at its start so earlier curves are dropped.
     */
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private FileWriter log;

    public CartesianFunction(int color) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(GraphView.strokeWidth);
        paint.setColor(color);

        // Registering and configuring here, in the constructor every other one chains to, comes
        // before any parser.a(String) call elsewhere in the class.
        parser.a(variable);
        ParserConfigurator.configure(parser);
    }

    public CartesianFunction(String function, int color) {
        this(color);
        this.functionString = function;
        this.function = parser.a(functionString);
        // Built once from the parsed form, so a later setFunction must rebuild it, which it does.
        this.derivative = this.function.b(variable);
    }

    /**
     * Reads back what writeXml writes. A missing or non-integer "color" makes Integer.parseInt
     * throw NumberFormatException, because DOM returns "" for an absent attribute.
     */
    public CartesianFunction(Element element) {
        this(element.getAttribute("function"),
                Integer.parseInt(element.getAttribute("color")));
    }

    @Override
    public double evaluate(double x) {
        // The result comes from function.b() after variable.a(x). evaluateDerivative uses the same
        // two steps on the same variable, so the call to a must come right before its read.
        variable.a(x);
        return function.b();
    }

    @Override
    public String getFunctionString() {
        return functionString;
    }

    @Override
    public void draw(GraphView pics, Canvas canvas, boolean is3D) {
        double firstX = pics.getMinX();
        // Seeds the previous-value test, so the first column is compared with the curve at the
        // left edge.
        double firstY = evaluate(firstX);

        double left = pics.getMinX();
        double right = pics.getMaxX();

        int w = pics.getWidth();
        int h = pics.getHeight();

        path.rewind();

        boolean moveNext = true;
        // With is3D, only every third pixel column is sampled. For example, width 300 gives 100
        // samples instead of 300.
        int increment = is3D ? 3 : 1;
        for (int px = 0; px < w; px += increment) {
            //convert to graph coordinates
            final double cx = (px + 1) * (right - left) / w + left;
            // A sample breaks the path when ValueChecks rejects it, or when it jumps across ±15
            // from the previous sample, e.g. 20 followed by -20. The next accepted sample then
            // starts a new subpath with moveTo.
            final double cy = evaluate(cx);

            //if a point is divergent
            if (ValueChecks.isInvalid(cy)
                    || (firstY > 15 && cy < -15)
                    || (firstY < -15 && cy > 15)) {
                //start a new segment at the next point
                moveNext = true;
            } else {
                //convert to screen coordinates
                int screenY = pics.toScreenY(cy);
                if (moveNext) {
                    path.moveTo(px + 1, screenY);
                    moveNext = false;
                } else {
                    path.lineTo(px + 1, screenY);
                }
            }
            // Updated even for rejected samples. Since comparisons with NaN are false, the sample
            // after a NaN is never treated as a jump.
            firstY = cy;
        }
        // All segments are stroked in one call with this function's paint.
        canvas.drawPath(path, paint);

    }

    /**
     * set the function
     */
    public void setFunction(String function) {
        // Parsing comes first, so a parse that throws leaves all three fields as they were.
        this.function = parser.a(function);
        this.derivative = this.function.b(variable);
        this.functionString = function;
    }

    /**
     * first root find
     *
     * @param found found roots list
     * @param left  left bound
     * @param right right bound
     * @param depth current recurse depth
     * @param min   minimum depth
     * @param max   maximum depth
     */
    void findRoots(List<Double> found,
                   final double left, final double right, final double depth,
                   final int min, final int max) {
        // The size check runs on entry and one call adds at most one value, so the list stops
        // growing at 41 entries.
        if (found.size() > 40) {
            if (DebugLog.DEBUG) {
                DebugLog.log(TAG, "findRoot: maximum number of roots");
            }
            return;
        }
        final double mid = (left + right) / 2;
        final double leftValue = evaluate(left);
        final double rightValue = evaluate(right);
        // Below depth min, intervals split whatever their endpoint signs. For example, min 9
        // yields 512 intervals before any sign test. The left half needs leftValue to pass
        // ValueChecks, and the right half needs rightValue.
        if (depth < min) {
            if (!ValueChecks.isInvalid(leftValue)) {
                findRoots(found, left, mid, depth + 1, min, max);
            }
            if (ValueChecks.isValid(rightValue)) {
                findRoots(found, mid, right, depth + 1, min, max);
            }
        } else if (Math.signum(leftValue) != Math.signum(rightValue)) { //they have different signs
            if (depth < max) { //below maximum depth
                if (!ValueChecks.isInvalid(leftValue)) {
                    findRoots(found, left, mid, depth + 1, min, max);
                }
                if (ValueChecks.isValid(rightValue)) {
                    // right - (right - mid) is mid, so the two halves share their middle point.
                    findRoots(found, right - (right - mid), right, depth + 1, min, max);
                }
            } else {
                // At depth max, an endpoint is accepted only if its value is within 1e-5 of zero,
                // left first. Otherwise nothing is added, and midValue is only logged.
                double midValue = evaluate(mid);
                if (ValueChecks.isValid(leftValue) && Math.abs(leftValue) <= 1e-5) {
                    found.add(left);
                } else if (ValueChecks.isValid(rightValue) && Math.abs(rightValue) <= 1e-5) {
                    found.add(right);
                } else {
                    if (DebugLog.DEBUG) {
                        DebugLog.log(TAG, "mid = " + mid);
                    }
                    if (DebugLog.DEBUG) {
                        DebugLog.log(TAG, "midVal = " + midValue);
                    }
                }
            }
        }
    }

    @Override
    public void writeXml(Document doc, Element parent) {
        // A function built with the color constructor alone has no text until setFunction, so
        // nothing is written for it.
        if (functionString == null) {
            return;
        }

        Element elem = doc.createElement(TYPE_NAME);
        elem.setAttribute("function", functionString);
        // The color lives only in the paint, and getColor reads it from there.
        elem.setAttribute("color", String.valueOf(getColor()));

        parent.appendChild(elem);
    }

    @Override
    public double evaluateDerivative(double x) {
        variable.a(x);
        return derivative.b();
    }

    @Override
    public int getColor() {
        return paint.getColor();
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public String toString() {
        return "CartesianFunction{" +
                "function=" + function +
                ", derivative=" + derivative +
                ", functionString='" + functionString + '\'' +
                '}';
    }
}
