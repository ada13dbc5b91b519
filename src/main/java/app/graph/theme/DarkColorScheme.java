/*
 * Dark graph theme with a black background, mid-grey grid and axes, a white foreground and seven
 * palette colors. getPalette returns the public static array itself, so writing into it changes
 * the palette for every caller.
 */
package app.graph.theme;

import java.math.MathContext;

public class DarkColorScheme implements ColorScheme {
    public StringBuffer createLabelBuffer() { return null; }

    private MathContext mathContext;

    public static final int[] palette = {

            0xFFD50000,

            0xFF2979FF,

            0xFFAA00FF,

            0xFF00E5FF,

            0xFFFFEA00, 0xFF76FF03, 0xFFFFC400
    };

    @Override
    public int[] getPalette() {
        return palette;
    }

    @Override
    public int getBackgroundColor() {
        return 0xFF000000;
    }

    @Override
    public int getGridColor() {
        return 0xFF888888;
    }

    @Override
    public int getAxisColor() {
        return 0xFF888888;
    }

    @Override
    public int getForegroundColor() {
        return 0xFFFFFFFF;
    }

}
