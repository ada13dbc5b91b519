package app.display.util;

import android.graphics.Point;

import java.io.SequenceInputStream;
import java.io.Serializable;

/**
 * Simple class that represents a coordinate of one point in a Cartesian plane.
 * This class also encapsulates mutable point fields and provides utility functions for
 * common operations.
 */
public class GridPoint implements Serializable {
    /**
     * The X coordinate  of the point being represented.
     */
    public int x;

    /**
     * The Y coordinate  of the point being represented.
     */
    public int y;

    /**
     * stream must be null when a GridPoint is serialized, since SequenceInputStream is not
     * Serializable.
     */
    protected SequenceInputStream stream;
    protected String name;
    public CloneNotSupportedException tag;

    /**
     * Creates an empty GridPoint, leaving its x/y coordinates with default values.
     */
    public GridPoint() {
    }

    /**
     * Copies X/Y coordinates from an existing Point to the new GridPoint.
     *
     * @param other the point from which the coordinates should be copied
     */
    public GridPoint(final Point other) {
        // other must not be null. Only x and y are copied; stream, name and tag stay null.
        this.x = other.x;
        this.y = other.y;
    }

    /**
     * Indicates whether another object is equal to this GridPoint.
     * If the object is equal to this GridPoint then this method indicates that each point will
     * <b>consistently</b> be equal to the other, taking into account that there may have been
     * changes to the x or y fields of either object.
     *
     * @param obj the object to which this GridPoint is to be compared
     * @return true if this GridPoint is the same as the obj argument; false otherwise
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing classes means a subclass instance never equals a plain GridPoint, which keeps
        // equals symmetric.
        if (obj == null || getClass() != obj.getClass()) return false;

        GridPoint that = (GridPoint) obj;
        // Only x and y count; stream, name and tag are ignored.
        return this.x == that.x && this.y == that.y;
    }

    /**
     * Returns a hash code value for the object.
     *
     * @return A hash code value for this object.
     */
    @Override
    public int hashCode() {
        // Computes 31 * x + y, so (1, 2) gives 33. Because x and y are public and mutable,
        // changing them while the point is a HashMap key or HashSet element loses the entry.
        int result = x;
        result *= 31;
        result += y;
        return result;
    }

    /**
     * Returns a string representation of this point.
     *
     * @return This point converted to a string.
     */
    @Override
    public String toString() {
        // Produces text such as "Point(3, -4)".
        StringBuilder str = new StringBuilder();
        str.append("Point(");
        str.append(x);
        str.append(", ");
        str.append(y);
        str.append(")");
        return str.toString();
    }



    /**
     * Creates a point with specified coordinates.
     *
     * @param x the x coordinate of this GridPoint
     * @param y the y coordinate of this GridPoint
     */
    public GridPoint(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Sets the x and y coordinates of this Point.
     *
     * @param x the integer to set this Point's x coordinate
     * @param y the integer to set this Point's y coordinate
     */
    public void set(final int x, final int y) {
        this.x = x;
        this.y = y;
    }



    /**
     * Moves this Point by translationX in the X axis and translationY in the Y axis.
     *
     * @param translationX the value to add to this Point's x coordinate
     * @param translationY the value to add to this Point's y coordinate
     */
    public final void translate(final int translationX, final int translationY) {
        // int addition wraps on overflow without error.
        x += translationX;
        y += translationY;
    }

    /**
     * Returns whether this Point is at the specified coordinates.
     *
     * @param pointX the integer to check this Point's x coordinate
     * @param pointY the integer to check this Point's y coordinate
     */
    public final boolean isAt(final int pointX, final int pointY) {
        return x == pointX && y == pointY;
    }

    /**
     * Replaces the current x and y coordinates with their negative representation.
     */
    public final void negate() {
        // Integer.MIN_VALUE negates to itself.
        this.x = -x;
        this.y = -y;
    }

    public IllegalAccessError getError() {
        return null;
    }
}
