package app.math.layout.view;

/**
 * Size rule a container applies to one of its boxes after measuring it. Each dimension is
 * {@link #MATCH_PARENT} (the box takes the container's extent in that direction, for example a
 * fraction bar across the fraction or a bracket along the row), {@link #WRAP_CONTENT} (the
 * measured size stays) or a number of pixels whose meaning the subclass gives.
 */
public abstract class LayoutSize {
    /**
     * The box takes the container's extent in this direction.
     */
    public static final int MATCH_PARENT = -1;
    /**
     * The box keeps its measured extent in this direction.
     */
    public static final int WRAP_CONTENT = -2;

    /**
     * Width and height rule values.
     */
    private final int width;
    private final int height;

    /**
     * Creates a rule from a width and a height value.
     */
    protected LayoutSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * True when the box takes the container's width.
     */
    public boolean matchesParentWidth() {
        return width == MATCH_PARENT;
    }

    /**
     * True when the box takes the container's height.
     */
    public boolean matchesParentHeight() {
        return height == MATCH_PARENT;
    }

    /**
     * Outer width for a box measured as the given width, when it does not match its parent.
     */
    public int resolveWidth(int measured) {
        return resolve(width, measured);
    }

    /**
     * Outer height for a box measured as the given height, when it does not match its parent.
     */
    public int resolveHeight(int measured) {
        return resolve(height, measured);
    }

    /**
     * Turns a non-negative rule value into a size, given the measured size.
     */
    protected abstract int resolve(int value, int measured);

    /**
     * Non-negative values are exact sizes in pixels.
     */
    public static class Fixed extends LayoutSize {
        /**
         * Creates a rule with exact sizes, or MATCH_PARENT / WRAP_CONTENT.
         */
        public Fixed(int width, int height) {
            super(width, height);
        }

        @Override
        protected int resolve(int value, int measured) {
            return value >= 0 ? value : measured;
        }
    }

    /**
     * Non-negative values are pixels added to the measured size.
     */
    public static class Offset extends LayoutSize {
        /**
         * Creates a rule with extra pixels on the measured size, or MATCH_PARENT / WRAP_CONTENT.
         */
        public Offset(int width, int height) {
            super(width, height);
        }

        @Override
        protected int resolve(int value, int measured) {
            return value >= 0 ? measured + value : measured;
        }
    }
}
