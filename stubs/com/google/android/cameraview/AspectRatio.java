// Stand-in for Google's CameraView sample library (com.google.android.cameraview), which no
// registry reachable here serves. It is not the real library: only the members the app calls.
package com.google.android.cameraview;

/**
 * Stand-in for an aspect ratio x:y, kept reduced to lowest terms.
 */
public class AspectRatio {
    /** Horizontal part, reduced. */
    private final int x;

    /** Vertical part, reduced. */
    private final int y;

    /**
     * Creates a reduced ratio.
     *
     * @param x horizontal part
     * @param y vertical part
     */
    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns the ratio x:y reduced to lowest terms (so 1920:1080 becomes 16:9).
     *
     * @param x horizontal part, such as a width
     * @param y vertical part, such as a height
     * @return the ratio
     */
    public static AspectRatio of(int x, int y) {
        int divisor = gcd(x, y);
        if (divisor != 0) {
            x /= divisor;
            y /= divisor;
        }
        return new AspectRatio(x, y);
    }

    /**
     * Returns the ratio as a number, x divided by y.
     *
     * @return x / y
     */
    public float toFloat() {
        return (float) x / y;
    }

    /**
     * Returns the inverse ratio y:x.
     *
     * @return the inverse ratio
     */
    public AspectRatio inverse() {
        return AspectRatio.of(y, x);
    }

    /**
     * Greatest common divisor, by Euclid's algorithm.
     *
     * @param a first number
     * @param b second number
     * @return their greatest common divisor (non-negative)
     */
    private static int gcd(int a, int b) {
        a = Math.abs(a);
        b = Math.abs(b);
        while (b != 0) {
            int c = b;
            b = a % b;
            a = c;
        }
        return a;
    }
}
