package com.solriria.calc.casio.retro.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.graph.editor.function.ImplicitFunction;
import app.graph.editor.function.ParametricFunction;
import app.graph.editor.function.PolarFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A 400 x 400 px GraphView on its own, showing x and y from -10 to 10.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphViewTest {
    private GraphView view;

    @Before
    public void layOut() {
        view = new GraphView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
    }

    /** An equation in x and y is drawn where it holds: x^2+y^2=16 is the circle of radius 4. */
    @Test
    public void implicitEquationDrawsItsCurve() {
        ImplicitFunction circle = new ImplicitFunction(Color.RED);
        circle.setFunction("x^2+y^2=16");
        view.addGraphObject(circle);
        Bitmap bitmap = view.getBitmap();
        assertTrue(hasColor(bitmap, 4, 0));
        assertTrue(hasColor(bitmap, 0, -4));
        assertTrue(hasColor(bitmap, -2 * Math.sqrt(2), 2 * Math.sqrt(2)));
        assertFalse(hasColor(bitmap, 2, 0));
    }

    /**
     * A polar curve is drawn over its own angles only; with an empty range it uses the view's
     * polar range (here a whole turn).
     */
    @Test
    public void polarCurveFollowsItsAngleRange() {
        PolarFunction radius3 = new PolarFunction(Color.RED);
        radius3.setFunction("3");
        radius3.setStartAngle(0);
        radius3.setEndAngle(Math.PI / 2);
        view.addGraphObject(radius3);
        assertTrue(hasColor(view.getBitmap(), 3 * Math.cos(1), 3 * Math.sin(1)));
        assertFalse(hasColor(view.getBitmap(), -3, 0));

        radius3.setEndAngle(0);
        view.setPolarBounds(-Math.PI, Math.PI);
        assertTrue(hasColor(view.getBitmap(), -3, 0));
    }

    /** A parametric curve x=3cos(t), y=2sin(t) is the ellipse through (-3;0) and (0;2). */
    @Test
    public void parametricCurveDrawsItsPoints() {
        ParametricFunction ellipse = new ParametricFunction(Color.RED);
        ellipse.setFunctionX("3cos(t)");
        ellipse.setFunctionY("2sin(t)");
        view.addGraphObject(ellipse);
        Bitmap bitmap = view.getBitmap();
        assertTrue(hasColor(bitmap, -3, 0));
        assertTrue(hasColor(bitmap, 0, 2));
        assertFalse(hasColor(bitmap, 0, 3));
    }

    /** Dragging left by a quarter of the width moves the window right by 5; reset returns. */
    @Test
    public void dragPansAndResetReturns() {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 150, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, 200, 0));
        assertEquals(-5, view.getMinX(), 1e-9);
        assertEquals(15, view.getMaxX(), 1e-9);
        assertEquals(-10, view.getMinY(), 1e-9);

        view.resetWindow();
        assertEquals(-10, view.getMinX(), 1e-9);
    }

    private boolean hasColor(Bitmap bitmap, double x, double y) {
        return hasColorNear(bitmap, view.toScreenX(x), view.toScreenY(y), Color.RED);
    }

    /** Whether a pixel within 3 px of (x, y) has nearly the given colour. */
    static boolean hasColorNear(Bitmap bitmap, int x, int y, int color) {
        for (int py = Math.max(0, y - 3); py <= Math.min(bitmap.getHeight() - 1, y + 3); py++) {
            for (int px = Math.max(0, x - 3); px <= Math.min(bitmap.getWidth() - 1, x + 3); px++) {
                int pixel = bitmap.getPixel(px, py);
                int distance = Math.abs(Color.red(pixel) - Color.red(color))
                        + Math.abs(Color.green(pixel) - Color.green(color))
                        + Math.abs(Color.blue(pixel) - Color.blue(color));
                if (distance < 60) {
                    return true;
                }
            }
        }
        return false;
    }
}
