package com.solriria.calc.casio.retro.view.display;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.calc.parser.ItemBuilder;
import app.calc.parser.NodeFactory;
import app.display.cursor.CalculatorView;
import app.display.cursor.Cursor;
import app.math.layout.view.ChildBox;
import app.math.layout.view.LayoutBox;
import app.math.layout.view.LayoutElement;
import app.math.layout.view.SymbolBox;
import app.math.matrix.Row;
import app.render.style.ColorUtils;
import app.render.style.SizeProvider;
import app.render.style.SymbolMetrics;
import app.token.Token;
import app.view.ScrollTarget;

import com.solriria.calc.casio.retro.R;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Shows a token row as 2-D math (stacked fractions, raised powers, roots, sums, matrices) and
 * keeps a cursor in it. The cursor stands between tokens: position i is before token i, and a
 * position is a cursor stop when the token before it allows the cursor after it or the token after
 * it allows the cursor before it. Left and right step through the stops in row order; up and down
 * go to the nearest stop above or below, such as from a numerator to its denominator.
 *
 * <p>Layout attributes read: android:textSize, android:textColor (else the theme's
 * displayTextStyle colour) and android:gravity (where the formula sits in a larger view).</p>
 */
public class DisplayView extends View implements CalculatorView {
    private static final String TAG = "DisplayView";
    /**
     * Time the blinking cursor stays shown or hidden, in milliseconds.
     */
    private static final long BLINK_INTERVAL = 500;
    /**
     * Text size used when the layout gives none, in sp.
     */
    private static final float DEFAULT_TEXT_SIZE_SP = 24f;
    /**
     * Bounds for pinch zoom, in dp.
     */
    private static final float MIN_ZOOM_SIZE_DP = 12f;
    private static final float MAX_ZOOM_SIZE_DP = 100f;

    /**
     * Where the cursor is drawn, and whether it is shown and blinks.
     */
    private final Cursor cursor = new Cursor();
    /**
     * Sizes, paints and number style of this view's formula.
     */
    private SymbolMetrics metrics;
    /**
     * The row shown.
     */
    private Row expression = new Row();
    /**
     * Root box of the laid-out row.
     */
    private LayoutBox formula;
    /**
     * True while the formula needs a measure pass.
     */
    private boolean formulaDirty = true;
    /**
     * Cursor geometry per row position (x, top, height), null where the position is no stop.
     */
    private int[][] stops = new int[0][];
    /**
     * Row position of the cursor: before token cursorIndex.
     */
    private int cursorIndex;
    /**
     * Whether this view shows a cursor at all.
     */
    private boolean cursorEnabled;
    /**
     * Blink phase: true while a blinking cursor is shown.
     */
    private boolean blinkOn = true;
    /**
     * Whether a tap places the cursor.
     */
    private boolean gestureEnabled;
    /**
     * Whether a pinch changes the text size.
     */
    private boolean zoomEnabled;
    /**
     * Whether moving the cursor scrolls the scroll container to it.
     */
    private boolean autoScroll = true;
    /**
     * Scroll container kept on the cursor, or null.
     */
    private ScrollTarget scrollTarget;
    /**
     * Where the formula sits in a view larger than it.
     */
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    /**
     * Text size in pixels.
     */
    private float textSize;
    /**
     * Colour of the formula and the cursor.
     */
    private int textColor = ColorUtils.BLACK;
    /**
     * Colour of tokens marked as errors.
     */
    private final int errorColor = ColorUtils.RED;
    /**
     * Typeface of the formula's text, or null for the default.
     */
    private Typeface typeface;
    /**
     * Turns taps into cursor placement.
     */
    private GestureDetector gestureDetector;
    /**
     * Turns pinches into text size changes.
     */
    private ScaleGestureDetector scaleDetector;

    /**
     * Flips the blink phase and runs again after the blink interval.
     */
    private final Runnable blinkTask = new Runnable() {
        @Override
        public void run() {
            blinkOn = !blinkOn;
            invalidate();
            scheduleBlink();
        }
    };

    /**
     * Scrolls the scroll container to the cursor once the view is laid out.
     */
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollToCursor();
        }
    };

    /**
     * Creates the view from code.
     */
    public DisplayView(Context context) {
        super(context);
        init(context, null, 0);
    }

    /**
     * Creates the view from a layout.
     */
    public DisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final float density = getResources().getDisplayMetrics().density;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        textColor = resolveThemeTextColor(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.textSize, android.R.attr.textColor, android.R.attr.gravity
        }, defStyleAttr, 0);
        try {
            textSize = a.getDimension(0, textSize);
            textColor = a.getColor(1, textColor);
            gravity = a.getInt(2, gravity);
        } finally {
            a.recycle();
        }
        metrics = new SymbolMetrics(new SizeProvider() {
            @Override
            public int getSizeFor(int size) {
                return Math.round(size * density);
            }

            @Override
            public int getBaseSize() {
                return Math.round(textSize);
            }
        });
        applyPaints();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (hasCursor()) {
                    moveCursorTo(e.getX() - getFormulaLeft(), e.getY() - getFormulaTop());
                }
                return false;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float min = MIN_ZOOM_SIZE_DP * density;
                float max = MAX_ZOOM_SIZE_DP * density;
                setTextSize(Math.max(min, Math.min(max, textSize * detector.getScaleFactor())));
                return true;
            }
        });
        rebuild();
    }

    /**
     * Text colour of the theme's displayTextStyle, else the theme's primary text colour, else
     * black.
     */
    private static int resolveThemeTextColor(Context context) {
        Resources.Theme theme = context.getTheme();
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(R.attr.displayTextStyle, value, true) && value.resourceId != 0) {
            TypedArray style = context.obtainStyledAttributes(value.resourceId,
                    new int[]{android.R.attr.textColor});
            try {
                if (style.hasValue(0)) {
                    return style.getColor(0, ColorUtils.BLACK);
                }
            } finally {
                style.recycle();
            }
        }
        TypedArray primary = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        try {
            return primary.getColor(0, ColorUtils.BLACK);
        } finally {
            primary.recycle();
        }
    }

    /**
     * Hands this view's colours, typeface and text size to the metrics' paint cache.
     */
    private void applyPaints() {
        TextPaint base = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        base.setColor(textColor);
        base.setTypeface(typeface);
        TextPaint error = new TextPaint(base);
        error.setColor(errorColor);
        Paint symbol = new Paint(Paint.ANTI_ALIAS_FLAG);
        symbol.setColor(textColor);
        TextPaint stroke = new TextPaint(base);
        metrics.getPaints().setPaints(base, error, symbol, stroke);
        metrics.getPaints().clearCache();
        metrics.resize(Math.max(1, Math.round(textSize)));
        formulaDirty = true;
    }

    /**
     * Returns the metrics this view measures and draws with; its style holds the digit grouping
     * and separator characters.
     */
    protected SymbolMetrics getMetrics() {
        return metrics;
    }

    /**
     * Builds the box tree of the current row again and lays the view out anew.
     */
    protected void rebuild() {
        ArrayList<LayoutElement> items;
        try {
            items = ItemBuilder.buildItems(metrics, expression);
        } catch (RuntimeException e) {
            // A row whose structures are cut short cannot be stacked; show its tokens in a line.
            Log.w(TAG, "Showing the row flat: " + e);
            items = new ArrayList<>();
            for (Token token : expression) {
                items.add(NodeFactory.createNode(metrics, token));
            }
        }
        formula = new LayoutBox(metrics, items);
        formulaDirty = true;
        requestLayout();
        invalidate();
    }

    /**
     * Measures the formula if it changed and works out the cursor stops.
     */
    private void ensureMeasured() {
        if (!formulaDirty) {
            return;
        }
        formula.measure();
        formulaDirty = false;
        computeStops();
        updateCursorGeometry();
    }

    /**
     * Finds, for every row position that is a cursor stop, where the cursor is drawn there.
     */
    private void computeStops() {
        final Map<Token, int[]> boxes = new IdentityHashMap<>();
        formula.visitSymbols(0, 0, new LayoutElement.SymbolVisitor() {
            @Override
            public void visit(SymbolBox box, Token token, int left, int top) {
                if (token != null && !boxes.containsKey(token)) {
                    boxes.put(token, new int[]{left, top, box.getWidth(), box.getHeight()});
                }
            }
        });
        int size = expression.size();
        stops = new int[size + 1][];
        for (int i = 0; i <= size; i++) {
            if (isStop(i)) {
                stops[i] = place(i, boxes);
            }
        }
    }

    /**
     * True when the cursor may stand at row position i.
     */
    private boolean isStop(int i) {
        int size = expression.size();
        if (size == 0) {
            return true;
        }
        boolean afterPrevious = i > 0 && expression.get(i - 1).getCanPutCursorAfter();
        boolean beforeNext = i < size && expression.get(i).getCanPutCursorBefore();
        return afterPrevious || beforeNext;
    }

    /**
     * Cursor geometry at row position i: before the next token's box when the cursor may stand
     * there, else after the previous token's box, else before any box of the next token.
     */
    private int[] place(int i, Map<Token, int[]> boxes) {
        int size = expression.size();
        int[] next = i < size ? boxes.get(expression.get(i)) : null;
        int[] previous = i > 0 ? boxes.get(expression.get(i - 1)) : null;
        if (next != null && expression.get(i).getCanPutCursorBefore()) {
            return new int[]{next[0], next[1], next[3]};
        }
        if (previous != null) {
            return new int[]{previous[0] + previous[2], previous[1], previous[3]};
        }
        if (next != null) {
            return new int[]{next[0], next[1], next[3]};
        }
        // No box at all: at the start, or the end, of the formula.
        int x = i == 0 ? 0 : formula.getWidth();
        return new int[]{x, 0, formula.getHeight()};
    }

    /**
     * Moves the cursor object to the geometry of the current position.
     */
    private void updateCursorGeometry() {
        int[] stop = nearestStopGeometry(cursorIndex);
        if (stop != null) {
            cursor.setPosition(stop[0], stop[1]);
            cursor.setHeight(stop[2]);
        }
    }

    /**
     * Geometry of position i, or of the nearest stop before it when i is no stop.
     */
    private int[] nearestStopGeometry(int i) {
        for (int j = Math.min(i, stops.length - 1); j >= 0; j--) {
            if (stops[j] != null) {
                return stops[j];
            }
        }
        for (int j = Math.max(0, i); j < stops.length; j++) {
            if (stops[j] != null) {
                return stops[j];
            }
        }
        return null;
    }

    /**
     * Left edge of the formula in view coordinates.
     */
    private int getFormulaLeft() {
        ensureMeasured();
        int available = getWidth() - getPaddingLeft() - getPaddingRight() - formula.getWidth()
                - cursorWidth();
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        int offset = 0;
        if (available > 0) {
            if (horizontal == Gravity.RIGHT) {
                offset = available;
            } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
                offset = available / 2;
            }
        }
        return getPaddingLeft() + offset;
    }

    /**
     * Top edge of the formula in view coordinates.
     */
    private int getFormulaTop() {
        ensureMeasured();
        int available = getHeight() - getPaddingTop() - getPaddingBottom() - formula.getHeight();
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int offset = 0;
        if (available > 0) {
            if (vertical == Gravity.BOTTOM) {
                offset = available;
            } else if (vertical != Gravity.TOP) {
                offset = available / 2;
            }
        }
        return getPaddingTop() + offset;
    }

    /**
     * Width of the drawn cursor line, in pixels.
     */
    private int cursorWidth() {
        return Math.max(2, metrics.getStrokeWidthAt(0));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureMeasured();
        int width = formula.getWidth() + cursorWidth() + getPaddingLeft() + getPaddingRight();
        int height = formula.getHeight() + getPaddingTop() + getPaddingBottom();
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ensureMeasured();
        canvas.save();
        canvas.translate(getFormulaLeft(), getFormulaTop());
        formula.draw(canvas);
        if (isCursorShown()) {
            Paint paint = new Paint();
            paint.setColor(textColor);
            int x = cursor.getX();
            canvas.drawRect(x, cursor.getY(), x + cursorWidth(), cursor.getY() + cursor.getHeight(), paint);
        }
        canvas.restore();
    }

    /**
     * True when the cursor is drawn now: enabled for the view and the cursor, and in the shown
     * phase of its blinking.
     */
    private boolean isCursorShown() {
        return cursorEnabled && cursor.isEnabled() && (blinkOn || !cursor.isBlinking());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (zoomEnabled) {
            handled = scaleDetector.onTouchEvent(event);
        }
        if (gestureEnabled) {
            handled |= gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event) || handled;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleBlink();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(blinkTask);
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    /**
     * Restarts the blink timer, if the cursor is on and blinks.
     */
    private void scheduleBlink() {
        removeCallbacks(blinkTask);
        if (cursorEnabled && cursor.isBlinking() && isAttachedToWindow()) {
            postDelayed(blinkTask, BLINK_INTERVAL);
        }
    }

    /**
     * Shows the cursor at once after it moved, and keeps it in sight.
     */
    private void onCursorMoved() {
        ensureMeasured();
        updateCursorGeometry();
        blinkOn = true;
        scheduleBlink();
        invalidate();
        if (scrollTarget != null && autoScroll) {
            removeCallbacks(scrollTask);
            post(scrollTask);
        }
    }

    /**
     * Scrolls the scroll target so the cursor is inside it, with a margin of one text size.
     */
    private void scrollToCursor() {
        if (scrollTarget == null) {
            return;
        }
        int margin = Math.round(textSize);
        int x = getLeft() + getFormulaLeft() + cursor.getX();
        int visibleLeft = scrollTarget.getScrollX();
        int visibleRight = visibleLeft + scrollTarget.getWidth();
        if (x - margin < visibleLeft) {
            scrollTarget.scrollBy(x - margin - visibleLeft, 0);
        } else if (x + margin > visibleRight) {
            scrollTarget.scrollBy(x + margin - visibleRight, 0);
        }
    }

    /**
     * Puts the cursor at the stop nearest to a point in formula coordinates.
     */
    private void moveCursorTo(float x, float y) {
        ensureMeasured();
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < stops.length; i++) {
            int[] stop = stops[i];
            if (stop == null) {
                continue;
            }
            float dy = y < stop[1] ? stop[1] - y : (y > stop[1] + stop[2] ? y - stop[1] - stop[2] : 0);
            float distance = Math.abs(x - stop[0]) + 2 * dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        if (best >= 0) {
            cursorIndex = best;
            onCursorMoved();
        }
    }

    /**
     * Moves the cursor to the nearest stop fully above (direction -1) or below (+1) the current
     * one; stays put when there is none.
     */
    private void moveVertically(int direction) {
        ensureMeasured();
        int[] current = nearestStopGeometry(cursorIndex);
        if (current == null) {
            return;
        }
        int top = current[1];
        int bottom = current[1] + current[2];
        int best = -1;
        int bestScore = Integer.MAX_VALUE;
        for (int i = 0; i < stops.length; i++) {
            int[] stop = stops[i];
            if (stop == null) {
                continue;
            }
            int gap = direction < 0 ? top - (stop[1] + stop[2]) : stop[1] - bottom;
            if (gap < -1) {
                continue;
            }
            int score = Math.abs(stop[0] - current[0]) + 2 * Math.max(0, gap);
            if (score < bestScore) {
                bestScore = score;
                best = i;
            }
        }
        if (best >= 0) {
            cursorIndex = best;
            onCursorMoved();
        }
    }

    @Override
    public void onCursorMoveLeft() {
        ensureMeasured();
        moveToStop(Math.min(cursorIndex, stops.length) - 1, -1);
    }

    @Override
    public void onCursorMoveRight() {
        ensureMeasured();
        moveToStop(cursorIndex + 1, 1);
    }

    @Override
    public void onCursorMoveUp() {
        moveVertically(-1);
    }

    @Override
    public void onCursorMoveDown() {
        moveVertically(1);
    }

    @Override
    public void onCursorHome() {
        ensureMeasured();
        moveToStop(0, 1);
    }

    @Override
    public void onCursorEnd() {
        ensureMeasured();
        moveToStop(stops.length - 1, -1);
    }

    /**
     * Puts the cursor on the first place it can stand at, going from index {@code from} in steps
     * of {@code step}; nothing moves when there is none.
     */
    private void moveToStop(int from, int step) {
        for (int i = from; i >= 0 && i < stops.length; i += step) {
            if (stops[i] != null) {
                cursorIndex = i;
                onCursorMoved();
                return;
            }
        }
    }

    /**
     * Shows an empty row and puts the cursor at its start.
     */
    @Override
    public void clear() {
        expression = new Row();
        cursorIndex = 0;
        rebuild();
        onCursorMoved();
    }

    /**
     * Deletes the token before the cursor from the shown row. A token that may not be deleted
     * (such as the end of a fraction) is stepped over to the left instead.
     */
    @Override
    public void backspace() {
        if (cursorIndex <= 0 || cursorIndex > expression.size()) {
            return;
        }
        Token token = expression.get(cursorIndex - 1);
        if (!token.getCanDelete()) {
            onCursorMoveLeft();
            return;
        }
        expression.remove(cursorIndex - 1);
        cursorIndex--;
        rebuild();
        onCursorMoved();
    }

    /**
     * Shows the given row; null shows an empty one. The view keeps the row object, so the row is
     * the one {@link #backspace()} edits. The cursor index is kept, cut to the row's length.
     */
    @Override
    public void setExpression(Row expression) {
        this.expression = expression == null ? new Row() : expression;
        cursorIndex = Math.max(0, Math.min(cursorIndex, this.expression.size()));
        rebuild();
        onCursorMoved();
    }

    /**
     * Returns the row shown.
     */
    public Row getExpression() {
        return expression;
    }

    /**
     * Returns the root box of the laid-out formula, measured, for drawing it elsewhere.
     */
    public ChildBox getFormulaView() {
        ensureMeasured();
        return formula;
    }

    @Override
    public void moveToEnd() {
        onCursorEnd();
    }

    /**
     * Sets the text size in pixels.
     */
    @Override
    public void setTextSize(float textSize) {
        if (textSize <= 0 || textSize == this.textSize) {
            return;
        }
        this.textSize = textSize;
        applyPaints();
        requestLayout();
        invalidate();
    }

    /**
     * Sets the typeface of the formula's text; null is the default typeface.
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        applyPaints();
        requestLayout();
        invalidate();
    }

    @Override
    public boolean hasCursor() {
        return cursorEnabled;
    }

    @Override
    public Cursor getCursor() {
        return cursor;
    }

    @Override
    public int getCursorIndex() {
        return cursorIndex;
    }

    /**
     * Puts the cursor before token {@code index}, cut to 0 .. row length.
     */
    @Override
    public void setCursorIndex(int index) {
        cursorIndex = Math.max(0, Math.min(index, expression.size()));
        onCursorMoved();
    }

    @Override
    public void setCursorEnable(boolean enable) {
        cursorEnabled = enable;
        blinkOn = true;
        scheduleBlink();
        invalidate();
    }

    @Override
    public void setEnableGestureDetector(boolean gestureDetector) {
        this.gestureEnabled = gestureDetector;
    }

    @Override
    public void setZoomEnable(boolean zoomEnable) {
        this.zoomEnabled = zoomEnable;
    }

    /**
     * Sets the scroll container that is scrolled to keep the cursor in sight.
     */
    @Override
    public void setScrollView(ScrollTarget scrollView) {
        this.scrollTarget = scrollView;
    }

    /**
     * Sets whether moving the cursor scrolls the scroll container to it.
     */
    public void setCursorAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }
}
