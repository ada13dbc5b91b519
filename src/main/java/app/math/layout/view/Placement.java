package app.math.layout.view;

/**
 * Where a box goes in a horizontal row, relative to the box before it. Every placement continues
 * the row to the right; they differ in height.
 */
public enum Placement {
    /**
     * On the row's baseline, like text.
     */
    NEXT_TO_PREVIOUS,
    /**
     * Lowered so its vertical middle is at the bottom edge of the box before it, like a subscript.
     */
    BELOW_THE_PREVIOUS,
    /**
     * Raised so its bottom edge is at the vertical middle of the box before it, like an exponent.
     */
    TOP_OF_PREVIOUS
}
