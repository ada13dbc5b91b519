// Stand-in for Google's CameraView sample library (com.google.android.cameraview), which no
// registry reachable here serves. It is not the real library: only the members the app calls.
package com.google.android.cameraview;

/**
 * Stand-in for an aspect ratio x:y.
 */
public class AspectRatio {
    /** Horizontal part. */
    private final int x;

    /** Vertical part. */
    private final int y;

    /**
     * Creates a ratio.
     *
     * @param x horizontal part
     * @param y vertical part
     */
    private AspectRatio(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns the ratio x:y.
     *
     * @param x horizontal part, such as a width
     * @param y vertical part, such as a height
     * @return the ratio
     */
    public static AspectRatio of(int x, int y) {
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
}
