package app.render.style;

/**
 * Struct of four integer coordinates for rectangle
 */
public final class ScreenRect {
    /**
     * Create a new rectangle with the specified coordinates. Note: no range
     * checking is performed, so the caller must ensure that left <= right and
     * top <= bottom.
     *
     * @param left   The X coordinate of the left side of the rectangle
     * @param top    The Y coordinate of the top of the rectangle
     * @param right  The X coordinate of the right side of the rectangle
     * @param bottom The Y coordinate of the bottom of the rectangle
     */
    public ScreenRect(final int left, final int top, final int right, final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public ScreenRect() {
    }

    /**
     * Create a new rectangle with the same coordinates as the specified
     * rectangle.
     *
     * @param r The rectangle to copy the coordinates from
     */
    public ScreenRect(final ScreenRect r) {
        // A null source yields an all-zero, empty rectangle.
        if (r == null) {
            left = top = right = bottom = 0;
        } else {
            left = r.left;
            top = r.top;
            right = r.right;
            bottom = r.bottom;
        }
    }

    public static boolean overlapsRect(final ScreenRect a, final ScreenRect b) {
        // Strict comparisons, so rectangles that only share an edge do not overlap.
        return a.left < b.right && b.left < a.right && a.top < b.bottom &&
                b.top < a.bottom;
    }

    /**
     * Swap edges so that left <= right and top <= bottom
     */
    public void sort() {
        if (left > right) {
            final int temp = left;
            left = right;
            right = temp;
        }
        if (top > bottom) {
            final int temp = top;
            top = bottom;
            bottom = temp;
        }
    }

    public void scale(final float scale) {
        if (scale != 1.0f) {
            // Adding 0.5 then truncating rounds toward positive. Example: 3 at scale 1.5 gives 5,
            // and -3 gives -4.
            left = (int) (left * scale + 0.5f);
            top = (int) (top * scale + 0.5f);
            right = (int) (right * scale + 0.5f);
            bottom = (int) (bottom * scale + 0.5f);
        }
    }

    public void offset(final int dx, final int dy) {
        left += dx;
        top += dy;
        right += dx;
        bottom += dy;
    }

    public void set(final int left, final int top, final int right, final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Copy the coordinates from src into this rectangle.
     *
     * @param src The rectangle whose coordinates are copied into this
     *            rectangle.
     */
    public void set(final ScreenRect src) {
        left = src.left;
        top = src.top;
        right = src.right;
        bottom = src.bottom;
    }

    /**
     * Returns true if the rectangle is empty (left >= right or top >= bottom)
     */
    public final boolean isEmpty() {
        return left >= right || top >= bottom;
    }

    /**
     * @return the rectangle's width. This does not check for a valid rectangle
     * (i.e. left <= right) so the result may be negative.
     */
    public final int width() {
        return right - left;
    }

    /**
     * Move the rectangle so its top-left corner is at the given coordinates, keeping its size.
     */
    public void setTopLeft(final int left, final int top) {
        // right and bottom move first because the deltas need the old left and top.
        this.right += left - this.left;
        this.bottom += top - this.top;
        this.left = left;
        this.top = top;
    }

    /**
     * Add left/top to this rectangle. Subtract right/bottom
     */
    public void inset(final int left, final int top, final int right, final int bottom) {
        this.left += left;
        this.top += top;
        this.right -= right;
        this.bottom -= bottom;
    }

    /**
     * Add r.left / r.top to this rectangle. Subtract r.right / r.bottom
     */
    public void inset(final ScreenRect r) {
        // The fields of r are used as four inset amounts, not as a rectangle.
        this.left += r.left;
        this.top += r.top;
        this.right -= r.right;
        this.bottom -= r.bottom;
    }

    // Sets this rectangle to the intersection of a and b; returns false if they don't intersect
    public boolean setIntersection(final ScreenRect a, final ScreenRect b) {
        // On false this rectangle is left unchanged. Touching edges count as no intersection.
        if (a.left < b.right && b.left < a.right && a.top < b.bottom &&
                b.top < a.bottom) {
            left = Math.max(a.left, b.left);
            top = Math.max(a.top, b.top);
            right = Math.min(a.right, b.right);
            bottom = Math.min(a.bottom, b.bottom);
            return true;
        }

        return false;
    }

    /**
     * @return the rectangle's height. This does not check for a valid rectangle
     * (i.e. top <= bottom) so the result may be negative.
     */
    public final int height() {
        return bottom - top;
    }

    /**
     * Shrink the rectangle by dx on the left and right and by dy on the top and bottom
     */
    public void deflate(final int dx, final int dy) {
        this.left += dx;
        this.top += dy;
        this.right -= dx;
        this.bottom -= dy;
    }

    /**
     * Check if rectangle contains another, both border included
     */
    public boolean containsRect(final int left, final int top, final int right, final int bottom) {
        // An empty receiver contains nothing, while an empty argument inside the bounds is
        // contained.
        return this.left < this.right && this.top < this.bottom &&
                this.left <= left && this.top <= top && this.right >= right &&
                this.bottom >= bottom;
    }

    public boolean containsRect(final ScreenRect r) {
        return this.left < this.right && this.top < this.bottom &&
                this.left <= r.left && this.top <= r.top && this.right >= r.right &&
                this.bottom >= r.bottom;
    }

    /**
     * @return the horizontal center of the rectangle. This does not check for a
     * valid rectangle (i.e. left <= right)
     */
    public final int centerX() {
        // The shift floors toward negative infinity. Example: (1 + 4) >> 1 = 2 and (-3) >> 1 = -2.
        return (left + right) >> 1;
    }

    public boolean containsPoint(final int x, final int y) {
        // Half-open: left and top edges are inside, right and bottom edges are not.
        return left < right && top < bottom
                && x >= left && x < right && y >= top && y < bottom;
    }

    public boolean intersectBounds(final int otherLeft, final int otherTop, final int otherRight, final int otherBottom) {
        // Clips only when the bounds overlap. Otherwise this rectangle is unchanged and false is
        // returned.
        if (left < otherRight && otherLeft < right && top < otherBottom &&
                otherTop < bottom) {
            if (left < otherLeft) {
                left = otherLeft;
            }
            if (top < otherTop) {
                top = otherTop;
            }
            if (right > otherRight) {
                right = otherRight;
            }
            if (bottom > otherBottom) {
                bottom = otherBottom;
            }
            return true;
        }

        return false;
    }

    public boolean intersectBounds(final ScreenRect r) {
        return intersectBounds(r.left, r.top, r.right, r.bottom);
    }

    /**
     * @return the vertical center of the rectangle. This does not check for a
     * valid rectangle (i.e. top <= bottom)
     */
    public final int centerY() {
        return (top + bottom) >> 1;
    }

    /**
     * Extend rectangle to contain x/y
     */
    public void unionPoint(final int x, final int y) {
        // Example: (0,0,0,0) after unionPoint(5, 5) is (0,0,5,5). A point on the new right edge is
        // still outside containsPoint.
        if (x < left) {
            left = x;
        } else if (x > right) {
            right = x;
        }
        if (y < top) {
            top = y;
        } else if (y > bottom) {
            bottom = y;
        }
    }

    /**
     * Intersect rectangle to this
     */
    public void intersectWith(final ScreenRect rect) {
        // No overlap check here. Disjoint inputs leave an inverted rectangle, which isEmpty
        // reports as empty.
        this.left = Math.max(this.left, rect.left);
        this.top = Math.max(this.top, rect.top);
        this.right = Math.min(this.right, rect.right);
        this.bottom = Math.min(this.bottom, rect.bottom);
    }

    /**
     * Check if rectangle overlap another rectangle
     */
    public boolean overlaps(final int left, final int top, final int right, final int bottom) {
        return this.left < right && left < this.right && this.top < bottom &&
                top < this.bottom;
    }

    /**
     * @return the horizontal center of the rectangle as a float. This does not
     * check for a valid rectangle (i.e. left <= right)
     */
    public final float exactCenterX() {
        // Float keeps the half. Example: left 1 and right 4 give 2.5.
        return (left + right) * 0.5f;
    }

    /**
     * Extend rectangle to fit rectangle
     */
    public void union(final int left, final int top, final int right, final int bottom) {
        // An empty argument is ignored.
        if (left >= right || top >= bottom) {
            return;
        }

        // An empty receiver is replaced outright, so a zero rectangle does not stretch to include
        // the origin.
        if (this.left >= this.right || this.top >= this.bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            return;
        }

        if (this.left > left) {
            this.left = left;
        }
        if (this.top > top) {
            this.top = top;
        }
        if (this.right < right) {
            this.right = right;
        }
        if (this.bottom < bottom) {
            this.bottom = bottom;
        }
    }

    /**
     * Extend rectangle with another
     */
    public void union(final ScreenRect r) {
        union(r.left, r.top, r.right, r.bottom);
    }

    /**
     * @return the vertical center of the rectangle as a float. This does not
     * check for a valid rectangle (i.e. top <= bottom)
     */
    public final float exactCenterY() {
        return (top + bottom) * 0.5f;
    }

    /**
     * Set the rectangle to (0,0,0,0)
     */
    public void setEmpty() {
        left = top = right = bottom = 0;
    }

    @Override
    public String toString() {
        return new StringBuilder(32).append("Rect(").append(left).append(", ").
                append(top).append(" - ").append(right).append(", ").
                append(bottom).append(")").toString();
    }

    /**
     * The X coordinate of the left side of the rectangle
     */
    public int left;

    /**
     * The Y coordinate of the top of the rectangle
     */
    public int top;

    /**
     * The X coordinate of the right side of the rectangle
     */
    public int right;

    /**
     * The Y coordinate of the bottom of the rectangle
     */
    public int bottom;
}
