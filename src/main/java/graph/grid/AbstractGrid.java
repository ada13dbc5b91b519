/*
 * Base for the grids, holding their paints, step choice and label formatting. The constructor
 * builds axis, grid and label paints scaled by display density. computeStep turns the visible
 * range and view width into a round step. draw applies theme colors, and drawAxes strokes both
 * axes through the graph origin. CartesianGrid calls draw first and drawAxes last, so the axes lie
 * over its lines.
 */
package graph.grid;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.graph.editor.function.Drawable2;
import app.graph.theme.ColorScheme;

import display.DisplayScale;
import com.solriria.calc.casio.retro.graph.GraphView;

import java.io.FileInputStream;
import java.nio.InvalidMarkException;
import java.text.DecimalFormat;

import org.matheclipse.core.expression.F;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class AbstractGrid implements Drawable2 {
    /**
     * Multipliers of a power of ten. Because computeStep starts at index 1 and looks one ahead, it
     * returns multipliers from 2 up to 100.
     */
    private static final double[] STEPS = {1, 2, 2.5, 5, 10, 20, 25, 50, 100};

    protected static DecimalFormat scientificFormat = new DecimalFormat("0.##E0");
    protected static DecimalFormat smallFormat = new DecimalFormat("0.###");
    protected static DecimalFormat plainFormat = new DecimalFormat("###.##");
    public FileInputStream input;
    /**
     * Fixed at construction. The subclasses return early when neither grid nor axes is shown.
     */
    protected final boolean showGrid;
    protected final boolean showAxes;
    protected final boolean showLabels;
    protected Paint gridPaint;
    protected Paint axisPaint;
    protected Paint labelPaint;

    protected float labelHeight;
    /**
     * The width of one space, used as the gap between a y label and the axis or left edge.
     */
    protected float labelSpacing;
    private ClassNotFoundException failure;

    AbstractGrid(boolean showGrid, boolean showAxes, boolean showLabels) {
        this.showGrid = showGrid;
        this.showAxes = showAxes;
        this.showLabels = showLabels;

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(2 * DisplayScale.density);

        // This copy is thinner and translucent (alpha 100 of 255).
        gridPaint = new Paint(axisPaint);
        gridPaint.setAlpha(100);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(DisplayScale.density);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.GRAY);
        labelPaint.setTextSize(GraphView.textSize);
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        // Subclasses use this height to keep x labels on screen below the axis.
        labelHeight = metrics.descent - metrics.ascent;
        labelSpacing = labelPaint.measureText(" ");
    }


    private RuntimeException createFault() {
        return null;
    }

    /**
     * Returns "0" when F.isZero(value) holds. Otherwise steps under 1e-3 use scientific notation,
     * steps under 1 use up to three decimals, and larger steps use up to two, e.g. step 0.5 and
     * value 0.25 give "0.25".
     */
    public static String formatValue(double value, double step) {
        if (F.isZero(value)) {
            return "0";
        }

        // Uses the absolute value, so a negative step picks the same format as its magnitude.
        double absStep = Math.abs(step);
        DecimalFormat format = absStep < 1e-3 ? scientificFormat : (absStep < 1 ? smallFormat :
                plainFormat);
        return format.format(value);
    }

    protected InvalidMarkException createInvalidMark() {
        return null;
    }

    protected double computeStep(double right, double left, int width) {

        // c counts 120-density-unit cells across the view. Range 20 at width 1080 and density 3
        // gives c = 3, exp ≈ -0.70 rounds to -1, and lower = 0.1. The loop climbs while the next
        // multiplier still leaves more than 3 intervals, stopping at 50 because 100 leaves 2, so
        // the step is 5.
        float c = (float) width / (120 * DisplayScale.density);

        //visible range
        final double ideal = right - left;

        //lg of step size
        double exp = Math.log10(ideal) - 2;
        //nearest power of ten
        double lower = Math.pow(10, Math.round(exp));

        //find a suitable step size
        int i = 1;
        // All work is in the condition, and the bound stops i at the last index.
        for (; i + 1 < STEPS.length && ((ideal / (lower * STEPS[i + 1])) > c); i++) {
        }
        return lower * STEPS[i];
    }

    protected void drawAxes(GraphView pics, Canvas canvas) {
        int width = pics.getWidth();
        int height = pics.getHeight();
        // The axes pass through the screen position of graph 0 on each axis. Nothing is drawn when
        // showAxes is false.
        if (showAxes) {
            int screenX = pics.toScreenX(0);
            int screenY = pics.toScreenY(0);

            //draw y axis
            canvas.drawLine(
                    screenX, 0,
                    screenX, height,
                    axisPaint);

            //draw x axis
            canvas.drawLine(0, screenY, width, screenY, axisPaint);
        }
    }

    @Override
    public void draw(GraphView pics, Canvas canvas, boolean is3D) {
        //styles, colors... (if changed)
        ColorScheme scheme = pics.getTheme();
        // Without a theme, the gray colors from the constructor stay.
        if (scheme != null) {
            labelPaint.setColor(scheme.getForegroundColor());
            axisPaint.setColor(scheme.getAxisColor());
            gridPaint.setColor(scheme.getGridColor());
            // setColor also replaces alpha with the color's own, so the grid's alpha 100 is
            // reapplied afterward.
            gridPaint.setAlpha(100);
        }
    }

    @Override
    public void writeXml(Document doc, Element parent) {

    }

    @Override
    public int getColor() {
        return 0;
    }

    @Override
    public Paint getPaint() {
        // Grids expose the axis paint, and getColor reports 0.
        return axisPaint;
    }
}
