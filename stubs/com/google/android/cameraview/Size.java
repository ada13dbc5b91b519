// Stand-in for Google's CameraView sample library (com.google.android.cameraview), which no
// registry reachable here serves. It is not the real library: only the members the app calls.
package com.google.android.cameraview;

/**
 * Stand-in for an immutable width x height size in pixels.
 */
public class Size {
    /** Width in pixels. */
    private final int width;

    /** Height in pixels. */
    private final int height;

    /**
     * Creates a size.
     *
     * @param width  width in pixels
     * @param height height in pixels
     */
    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns the width.
     *
     * @return width in pixels
     */
    public int getWidth() {
        return width;
    }

    /**
     * Returns the height.
     *
     * @return height in pixels
     */
    public int getHeight() {
        return height;
    }
}
