package com.solriria.calc.casio.retro.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.graph.editor.function.BoundsGraphObject;
import app.graph.editor.function.CartesianFunction;
import app.graph.editor.function.Drawable2;
import app.graph.editor.function.FunctionRoot;
import app.graph.editor.function.Plottable;
import app.graph.editor.function.TangentLine;
import app.graph.editor.function.Touchable;
import app.graph.theme.ColorScheme;
import app.graph.theme.LightColorScheme;
import app.settings2.GraphSettings;

import com.soltavik.common.debug.DebugLog;

import display.DisplayScale;

import graph.grid.CartesianGrid;
import graph.grid.PolarGrid;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Plots graph objects (functions, points, curves) over a grid in a window of graph coordinates.
 * The window is dragged with one finger and zoomed by pinching or double-tapping. In trace mode a
 * touch marks the point of the nearest y = f(x) under the finger; in tangent mode it draws that
 * function's tangent there. Roots of each y = f(x), and intersections of each pair, can be marked.
 */
public class GraphView extends View {
    private static final String TAG = "GraphView";
    /** Window ranges outside these sizes are refused, so zooming cannot break the arithmetic. */
    private static final double MIN_RANGE = 1e-9;
    private static final double MAX_RANGE = 1e9;
    /** Pixel coordinates are clamped to this size, so far-off points stay drawable. */
    private static final double PIXEL_LIMIT = 1e6;

    /** Line width of curves, in pixels (2 dp once a view exists). */
    public static float strokeWidth = 2f;
    /** Size of labels, in pixels (12 sp once a view exists). */
    public static float textSize = 24f;

    /** The objects added to the view, in drawing order; the window bounds are kept apart. */
    private final List<Drawable2> graphObjects = new ArrayList<>();
    /** Root and intersection markers, rebuilt when the objects or the switches change. */
    private final List<Drawable2> rootMarkers = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private Drawable2 grid;
    private ColorScheme theme;
    /** The window a document asked for, or null to use the home range. */
    private BoundsGraphObject bounds;
    /** The x range shown when no bounds are given, centred vertically on y = 0. */
    private double homeMinX = -10;
    private double homeMaxX = 10;
    /** The angle range for polar curves whose own range is empty. */
    private double minTheta = -Math.PI;
    private double maxTheta = Math.PI;
    private double minX = -10;
    private double maxX = 10;
    private double minY = -10;
    private double maxY = 10;
    private boolean traceMode;
    private boolean tangentMode;
    private boolean showRoots;
    private boolean showIntersections;
    /** The trace point or tangent line following the finger, or null. */
    private Drawable2 touchObject;

    /**
     * Creates the view with a light theme and a Cartesian grid with axes and labels. Line width
     * and label size are set from the display's density.
     */
    public GraphView(Context context) {
        this(context, null);
    }

    /**
     * Creates the view from a layout.
     */
    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayScale.initDensity(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        strokeWidth = 2 * metrics.density;
        textSize = 12 * metrics.scaledDensity;
        theme = new LightColorScheme();
        grid = new CartesianGrid(true, true, true);
        setBackgroundColor(theme.getBackgroundColor());
        gestureDetector = new GestureDetector(context, new PanListener());
        scaleDetector = new ScaleGestureDetector(context, new ZoomListener());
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

    /** The first angle for polar curves whose own range is empty. */
    public double getMinTheta() {
        return minTheta;
    }

    /** The last angle for polar curves whose own range is empty. */
    public double getMaxTheta() {
        return maxTheta;
    }

    /** The colours of the graph. */
    public ColorScheme getTheme() {
        return theme;
    }

    /**
     * The pixel column of a graph x, e.g. the window's left edge gives 0.
     */
    public int toScreenX(double x) {
        return toPixel((x - minX) / (maxX - minX) * getWidth());
    }

    /**
     * The pixel row of a graph y, e.g. the window's top edge gives 0.
     */
    public int toScreenY(double y) {
        return toPixel(getHeight() - (y - minY) / (maxY - minY) * getHeight());
    }

    /**
     * The graph x of a pixel column.
     */
    public double toGraphX(float screenX) {
        return minX + screenX * (maxX - minX) / getWidth();
    }

    /**
     * The graph y of a pixel row.
     */
    public double toGraphY(float screenY) {
        return maxY - screenY * (maxY - minY) / getHeight();
    }

    /**
     * Rounds a pixel coordinate, clamped to a size the canvas can take; NaN gives 0.
     */
    private static int toPixel(double value) {
        return (int) Math.round(Math.max(-PIXEL_LIMIT, Math.min(PIXEL_LIMIT, value)));
    }

    /**
     * Applies the graph settings: a Cartesian or polar grid with the chosen grid lines, axes and
     * labels, and the light or dark colours.
     */
    public void applySettings(GraphSettings settings) {
        boolean showGrid = settings.isShowGrid();
        boolean showAxes = settings.isShowAxes();
        boolean showLabels = settings.isShowLabel();
        grid = settings.isCartesianCoordinate()
                ? new CartesianGrid(showGrid, showAxes, showLabels)
                : new PolarGrid(showGrid, showAxes, showLabels);
        theme = settings.getGraphTheme();
        setBackgroundColor(theme.getBackgroundColor());
        invalidate();
    }

    /**
     * Sets the home x range, shown at the start and after a reset when the document gives no
     * window, and shows it.
     */
    public void setParamBounds(double minX, double maxX) {
        homeMinX = minX;
        homeMaxX = maxX;
        resetWindow();
    }

    /**
     * Sets the angle range, in radians, for polar curves whose own range is empty.
     */
    public void setPolarBounds(double minTheta, double maxTheta) {
        this.minTheta = minTheta;
        this.maxTheta = maxTheta;
        invalidate();
    }

    /**
     * Adds an object to draw. Window bounds are not drawn: they set the window at once and
     * become the window a reset returns to.
     */
    public void addGraphObject(Drawable2 graphObject) {
        if (graphObject instanceof BoundsGraphObject) {
            bounds = (BoundsGraphObject) graphObject;
            resetWindow();
            return;
        }
        graphObjects.add(graphObject);
        updateRootMarkers();
        invalidate();
    }

    /**
     * Removes every object, the document's window bounds and the trace or tangent marker. The
     * window itself, the grid and the switches stay.
     */
    public void clearGraphObjects() {
        graphObjects.clear();
        rootMarkers.clear();
        bounds = null;
        touchObject = null;
        invalidate();
    }

    /**
     * Returns to the document's window, or else to the home x range centred on y = 0 with equal
     * scales on both axes.
     */
    public void resetWindow() {
        if (bounds != null) {
            setWindow(bounds.getMinX(), bounds.getMaxX(), bounds.getMinY(), bounds.getMaxY());
        } else {
            double aspect = getWidth() > 0 && getHeight() > 0 ? (double) getHeight() / getWidth() : 1;
            double halfHeight = (homeMaxX - homeMinX) / 2 * aspect;
            setWindow(homeMinX, homeMaxX, -halfHeight, halfHeight);
        }
    }

    /**
     * Shows the given window, unless a range is empty, reversed, not finite, or too small or too
     * large to draw.
     */
    private void setWindow(double minX, double maxX, double minY, double maxY) {
        double width = maxX - minX;
        double height = maxY - minY;
        if (!(width >= MIN_RANGE && width <= MAX_RANGE && height >= MIN_RANGE && height <= MAX_RANGE)
                || Double.isInfinite(minX) || Double.isInfinite(minY)) {
            return;
        }
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        invalidate();
    }

    /** Whether touches trace the nearest function. */
    public boolean isTraceMode() {
        return traceMode;
    }

    /**
     * Turns trace mode on or off; turning it on ends tangent mode.
     *
     * @return the mode now in force: false when asked to trace but no y = f(x) is shown
     */
    public boolean setTraceMode(boolean trace) {
        traceMode = trace && !plottables().isEmpty();
        if (traceMode) {
            tangentMode = false;
        }
        touchObject = null;
        invalidate();
        return traceMode;
    }

    /** Whether touches draw the tangent of the nearest function. */
    public boolean isTangentMode() {
        return tangentMode;
    }

    /**
     * Turns tangent mode on or off; turning it on ends trace mode.
     *
     * @return the mode now in force: false when asked for tangents but no y = f(x) is shown
     */
    public boolean setTangentMode(boolean tangent) {
        tangentMode = tangent && !plottables().isEmpty();
        if (tangentMode) {
            traceMode = false;
        }
        touchObject = null;
        invalidate();
        return tangentMode;
    }

    /**
     * Shows or hides the roots of every y = f(x). The switch is kept, so functions added later
     * get their roots marked too.
     *
     * @return false when asked to show roots but no y = f(x) is shown
     */
    public boolean setShowRoots(boolean show) {
        showRoots = show;
        updateRootMarkers();
        invalidate();
        return !show || !cartesianFunctions().isEmpty();
    }

    /**
     * Shows or hides the intersections of every pair of y = f(x). The switch is kept.
     *
     * @return false when asked to show intersections but no y = f(x) is shown
     */
    public boolean setShowIntersections(boolean show) {
        showIntersections = show;
        updateRootMarkers();
        invalidate();
        return !show || !cartesianFunctions().isEmpty();
    }

    /**
     * The view as it is now drawn, in a new bitmap the caller owns.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
                Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The objects that are curves y = f(x).
     */
    private List<Plottable> plottables() {
        List<Plottable> result = new ArrayList<>();
        for (Drawable2 graphObject : graphObjects) {
            if (graphObject instanceof Plottable) {
                result.add((Plottable) graphObject);
            }
        }
        return result;
    }

    /**
     * The Cartesian functions that have a function set.
     */
    private List<CartesianFunction> cartesianFunctions() {
        List<CartesianFunction> result = new ArrayList<>();
        for (Drawable2 graphObject : graphObjects) {
            if (graphObject instanceof CartesianFunction
                    && ((CartesianFunction) graphObject).getFunctionString() != null) {
                result.add((CartesianFunction) graphObject);
            }
        }
        return result;
    }

    /**
     * Rebuilds the root markers (one per function) and the intersection markers (one per pair) as
     * the switches ask.
     */
    private void updateRootMarkers() {
        rootMarkers.clear();
        List<CartesianFunction> functions = cartesianFunctions();
        for (int i = 0; i < functions.size(); i++) {
            try {
                if (showRoots) {
                    rootMarkers.add(new FunctionRoot(functions.get(i), null));
                }
                if (showIntersections) {
                    for (int j = i + 1; j < functions.size(); j++) {
                        rootMarkers.add(new FunctionRoot(functions.get(i), functions.get(j)));
                    }
                }
            } catch (RuntimeException e) {
                DebugLog.log(TAG, "updateRootMarkers: ", e);
            }
        }
    }

    /**
     * Sets the window to the document's bounds or the home range on the first layout; later
     * size changes keep the centre and the scale.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (oldWidth <= 0 || oldHeight <= 0) {
            resetWindow();
        } else if (width > 0 && height > 0) {
            double unitX = (maxX - minX) / oldWidth;
            double unitY = (maxY - minY) / oldHeight;
            double centerX = (minX + maxX) / 2;
            double centerY = (minY + maxY) / 2;
            setWindow(centerX - unitX * width / 2, centerX + unitX * width / 2,
                    centerY - unitY * height / 2, centerY + unitY * height / 2);
        }
    }

    /**
     * Draws the grid, the objects, the root markers and the trace or tangent marker, in that
     * order. An object that fails to draw is skipped.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawObject(grid, canvas);
        for (Drawable2 graphObject : graphObjects) {
            drawObject(graphObject, canvas);
        }
        for (Drawable2 marker : rootMarkers) {
            drawObject(marker, canvas);
        }
        if (touchObject != null) {
            drawObject(touchObject, canvas);
        }
    }

    /**
     * Draws one object, logging instead of failing when it throws (e.g. a function never set).
     */
    private void drawObject(Drawable2 graphObject, Canvas canvas) {
        try {
            graphObject.draw(this, canvas, false);
        } catch (RuntimeException e) {
            DebugLog.log(TAG, "draw: " + graphObject, e);
        }
    }

    /**
     * In trace or tangent mode, a touch picks the y = f(x) nearest the finger and moves the
     * marker along it. Otherwise touches pan and zoom the window.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (traceMode || tangentMode) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || touchObject == null) {
                Plottable function = nearestFunction(event.getX(), event.getY());
                if (function == null) {
                    return false;
                }
                touchObject = tangentMode ? new TangentLine(function) : new TracePoint(function);
            }
            ((Touchable) touchObject).onTouch(this, event);
            invalidate();
            return true;
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    /**
     * The y = f(x) whose value at the touched x lies nearest the touched row; the first one when
     * none is defined there, and null when there is none.
     */
    private Plottable nearestFunction(float screenX, float screenY) {
        List<Plottable> functions = plottables();
        if (functions.isEmpty()) {
            return null;
        }
        double x = toGraphX(screenX);
        Plottable nearest = functions.get(0);
        double nearestDistance = Double.POSITIVE_INFINITY;
        for (Plottable function : functions) {
            double y = function.evaluate(x);
            if (Double.isNaN(y) || Double.isInfinite(y)) {
                continue;
            }
            double distance = Math.abs(toScreenY(y) - screenY);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = function;
            }
        }
        return nearest;
    }

    /**
     * Scales the window by a factor around a pixel, which stays where it is; a factor below 1
     * zooms in.
     */
    private void zoom(double factor, float screenX, float screenY) {
        double x = toGraphX(screenX);
        double y = toGraphY(screenY);
        setWindow(x - (x - minX) * factor, x + (maxX - x) * factor,
                y - (y - minY) * factor, y + (maxY - y) * factor);
    }

    /**
     * Drags the window with one finger and zooms in twice on a double tap.
     */
    private class PanListener extends GestureDetector.SimpleOnGestureListener {
        /** Claims the gesture, so the moves that follow reach onScroll. */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        /** Moves the window so the graph follows the finger. */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scaleDetector.isInProgress() || getWidth() == 0 || getHeight() == 0) {
                return false;
            }
            double dx = distanceX * (maxX - minX) / getWidth();
            double dy = -distanceY * (maxY - minY) / getHeight();
            setWindow(minX + dx, maxX + dx, minY + dy, maxY + dy);
            return true;
        }

        /** Zooms in by two around the tapped point. */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            zoom(0.5, e.getX(), e.getY());
            return true;
        }
    }

    /**
     * Zooms the window with two fingers around their focus.
     */
    private class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        /** Spreading the fingers zooms in, pinching zooms out. */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = detector.getScaleFactor();
            if (scale > 0) {
                zoom(1 / scale, detector.getFocusX(), detector.getFocusY());
            }
            return true;
        }
    }

    /**
     * The trace marker: a dot on a function at the touched x, labelled with its coordinates.
     */
    private static class TracePoint implements Drawable2, Touchable {
        private final DecimalFormat format = new DecimalFormat("0.###");
        private final Plottable function;
        private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private double x = Double.NaN;
        private double y = Double.NaN;

        /** A marker on the given function, shown once touched. */
        TracePoint(Plottable function) {
            this.function = function;
            dotPaint.setColor(function.getColor());
            dotPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(function.getColor());
            textPaint.setTextSize(textSize);
            textPaint.setShadowLayer(1, 0, 0, Color.GRAY);
        }

        /** Moves the marker to the function's point at the touched x. */
        @Override
        public void onTouch(GraphView graphView, MotionEvent motion) {
            x = graphView.toGraphX(motion.getX());
            y = function.evaluate(x);
        }

        /** Draws the dot and "(x;y)" above it; nothing where the function is undefined. */
        @Override
        public void draw(GraphView view, Canvas canvas, boolean is3D) {
            if (Double.isNaN(y) || Double.isInfinite(y)) {
                return;
            }
            int screenX = view.toScreenX(x);
            int screenY = view.toScreenY(y);
            canvas.drawCircle(screenX, screenY, 2 * strokeWidth, dotPaint);
            String label = "(" + format.format(x) + ";" + format.format(y) + ")";
            canvas.drawText(label, screenX - textPaint.measureText(label) / 2,
                    screenY - 2 * textPaint.getTextSize(), textPaint);
        }

        /** A marker is not saved. */
        @Override
        public void writeXml(Document doc, Element parent) {
        }

        @Override
        public int getColor() {
            return function.getColor();
        }

        @Override
        public Paint getPaint() {
            return dotPaint;
        }
    }
}
