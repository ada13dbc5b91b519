package app.math.layout.view;

/**
 * Hook that tunes a box at the start of each of its measure passes, for example to set padding
 * that depends on the box's size level.
 */
public interface BoxAdjuster {
    /**
     * Adjusts the given box before it measures its content.
     *
     * @param element the box being measured
     */
    void adjust(LayoutElement element);
}
