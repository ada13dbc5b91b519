// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry
// reachable here serves. It is not the real library.
package com.google.android.gms.ads;

/**
 * Stand-in for the size of a banner ad, in density-independent pixels; negative values are the
 * real library's markers for sizes decided at run time.
 */
public final class AdSize {
    /** Mobile banner, 320x50. */
    public static final AdSize BANNER = new AdSize(320, 50);

    /** Medium rectangle, 300x250. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    /** Fluid size: the ad's height follows its content and its width the container. */
    public static final AdSize FLUID = new AdSize(-3, -4);

    /** Width in dp, or a run-time marker. */
    private final int width;

    /** Height in dp, or a run-time marker. */
    private final int height;

    /**
     * Creates a size.
     *
     * @param width  width in dp
     * @param height height in dp
     */
    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns the size as "WIDTHxHEIGHT" (for log messages).
     *
     * @return the size's text
     */
    @Override
    public String toString() {
        return width + "x" + height;
    }
}
