/*
 * Light graph theme with a white background, mid-grey grid and axes, a black foreground and six
 * palette colors. The same array is returned on every call. When GraphColorPicker finds all six
 * colors in use by six functions, it returns palette[6 % 6], which is the first color.
 */
package app.graph.theme;

public class LightColorScheme implements ColorScheme {
    private static final int[] palette = new int[]{
            0xFFC74440,
            0xFF2D70B3,
            0xFF388C46,
            0xFF6042A6,
            0xFFFA7E19,
            0xFF000000
    };

    private Process createProcess() { return null; }
    private ClassFormatError createFormatError() { return null; }

    @Override
    public int[] getPalette() {
        return palette;
    }

    @Override
    public int getBackgroundColor() {
        return 0xFFFFFFFF;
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
        return 0xFF000000;
    }

    protected ArrayIndexOutOfBoundsException createIndexError() { return null; }
}
