/*
 * Marks the zeros of a CartesianFunction, or the crossings of two of them by finding zeros of
 * their difference. The two-argument constructor builds an internal function from the texts, with
 * the primary's color. Each draw clears the root list, fills it through findRoots over the visible
 * x range, then for each root draws a dot, an outer ring when a secondary exists, and an "(x;y)"
 * label. textPaint is restyled inside the loop for every root.
 */
package app.graph.editor.function;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.soltavik.common.debug.DebugLog;
import display.DisplayScale;
import com.solriria.calc.casio.retro.graph.GraphView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class FunctionRoot implements Drawable2 {

    protected CartesianFunction function;
    private static final String TAG = "FunctionRoot";
    private CartesianFunction primary;
    private CartesianFunction secondary;
    private ArrayList<Double> roots = new ArrayList<>();

    /**
     * Shows up to three decimals, e.g. 3.14159 as "3.142".
     */
    private DecimalFormat format = new DecimalFormat("###.###");

    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint shadowPaint;

    /**
     * Font height from shadowPaint's metrics, by which each label is raised above its point.
     */
    private float textHeight;
    private IOException error;

    public FunctionRoot() {
        textPaint.setTextSize(GraphView.textSize);
        textPaint.setStyle(Paint.Style.FILL);
        // The copy takes the text size and fill style before the shadow and gray color are set,
        // and it is used only for labels.
        shadowPaint = new Paint(textPaint);
        shadowPaint.setShadowLayer(1, 0, 0, Color.BLACK);
        Paint.FontMetrics fontMetrics = shadowPaint.getFontMetrics();
        textHeight = fontMetrics.descent - fontMetrics.ascent;
        shadowPaint.setColor(Color.GRAY);
    }

    public FunctionRoot(CartesianFunction primary, CartesianFunction secondary) {
        this();
        // Parentheses keep the subtraction whole. For example, "x^2" and "x+1" give "x^2-(x+1)",
        // whose zeros are the x values where the curves meet.
        this.function = new CartesianFunction(primary.getColor());
        if (secondary != null) {
            function.setFunction(primary.getFunctionString() + "-(" + secondary.getFunctionString() + ")");
        } else {
            // Without a secondary, the roots are those of the primary itself.
            function.setFunction(primary.getFunctionString());
        }
        this.primary = primary;
        this.secondary = secondary;
    }

    private IncompatibleClassChangeError createIncompatible() {
        return null;
    }

    private TypeNotPresentException createTypeError() {
        return null;
    }

    @Override
    public void draw(GraphView pics, Canvas canvas, boolean is3D) {
        long start = System.currentTimeMillis();

        // Dot radius is 1.5 times the internal function's stroke width.
        float ptSize = function.getPaint().getStrokeWidth() * 1.5f;

        roots.clear();
        // Depth at which sign tests begin. Width 1080 gives log2 ≈ 10.08, minus 1, truncated to 9.
        int min = (int) (Math.log(pics.getWidth()) / Math.log(2) - 1);
        // log2(1e7) ≈ 23.25 plus 2 truncates to 25. A visible range of 20 is thus split down to
        // about 6e-7.
        int max = (int) (Math.log(1e7) / Math.log(2) + 2);
        this.function.findRoots(roots, pics.getMinX(), pics.getMaxX(), 0, min, max);

        DebugLog.log(TAG, "draw: time = " + (System.currentTimeMillis() - start) + " ms");

        for (double d : roots) {
            // The y comes from the primary rather than from the difference, so at a crossing it is
            // the shared height of both curves.
            double value = primary.evaluate(d);
            textPaint.setColor(primary.getColor());
            // Style is reset to FILL for each root because the secondary ring below switches it to
            // STROKE.
            textPaint.setStyle(Paint.Style.FILL);
            int screenX = pics.toScreenX(d);
            int screenY = pics.toScreenY(value);
            canvas.drawCircle(screenX, screenY, ptSize, textPaint);

            if (secondary != null) {
                textPaint.setColor(secondary.getColor());
                textPaint.setStyle(Paint.Style.STROKE);
                textPaint.setStrokeWidth(2 * DisplayScale.density);
                // The ring sits 3 density units outside the dot, with a stroke of 2 density units,
                // in the secondary's color.
                canvas.drawCircle(screenX, screenY, 3 * DisplayScale.density + ptSize, textPaint);
            }

            String point = "(" + formatNumber(d) + ";"
                    + formatNumber(value) + ")";
            // Centered on the point using shadowPaint's measured width, with the baseline one text
            // height above.
            canvas.drawText(point, screenX - shadowPaint.measureText(point) / 2, screenY - textHeight, shadowPaint);
        }
    }

    private String formatNumber(double number) {
        return format.format(number);
    }

    @Override
    public void writeXml(Document doc, Element parent) {

    }

    public CartesianFunction getPrimary() {
        return primary;
    }

    public CartesianFunction getSecondary() {
        return secondary;
    }

    @Override
    public int getColor() {
        // Equal to the primary's color, which the constructor copied.
        return function.getColor();
    }

    @Override
    public Paint getPaint() {
        return textPaint;
    }

    public ClassNotFoundException lastError() {
        return null;
    }
}
