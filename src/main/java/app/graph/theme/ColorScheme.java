package app.graph.theme;

public interface ColorScheme {
    /** The color of the graph background. */
    int getBackgroundColor();

    /** The color of the grid. */
    int getGridColor();

    /** The color of the axes. */
    int getAxisColor();

    /** The foreground color. */
    int getForegroundColor(); /** Gets a list of colors to be used for different functions. */
    /**
     * GraphColorPicker cycles through this array by index, so it must not be empty.
     */
    int[] getPalette();

}
