/*
 * Lays out the hit areas for one arm of a focus marker. layout places the arm at the given origin
 * plus its offset, then builds a horizontal box, a vertical box and a centre box around that
 * point. The four shared instances decide which side each box grows toward.
 */
package app.camera.focus;

import android.graphics.RectF;

public class FocusArea {

    public static final FocusArea CENTER = new FocusArea();

    public static final FocusArea LEFT = new FocusArea();

    public static final FocusArea TOP = new FocusArea();

    public static final FocusArea RIGHT = new FocusArea();

    public int offsetY;

    public int offsetX;

    public int positionX;

    public int positionY;

    public RectF horizontalBounds;

    public RectF verticalBounds;

    public RectF centerBounds;

    public void layout(int left,
                       int top,
                       int length,
                       int expand,
                       int centerRadius)
    {
        // Offsets are added to the origin given to layout, so the same offsets work for any
        // origin.
        positionX = left + offsetX;
        positionY = top + offsetY;
        // CENTER and LEFT extend the horizontal box right by expand, and any other instance
        // extends it left. Example: position (100,100), length 40 and expand 10 give left 80, top
        // 80, right 130 and bottom 120 for CENTER.
        horizontalBounds = this == CENTER || this == LEFT
                ? new RectF(
                positionX - length / 2,
                positionY - length / 2,
                positionX + length / 2 + expand,
                positionY + length / 2)
                : new RectF(
                positionX - length / 2 - expand,
                positionY - length / 2,
                positionX + length / 2,
                positionY + length / 2);
        // CENTER and TOP extend the vertical box down by expand, and any other instance, LEFT and
        // RIGHT included, extends it up.
        verticalBounds = this == CENTER || this == TOP
                ? new RectF(
                positionX - length / 2,
                positionY - length / 2,
                positionX + length / 2,
                positionY + length / 2 + expand)
                : new RectF(
                positionX - length / 2,
                positionY - length / 2 - expand,
                positionX + length / 2,
                positionY + length / 2);
        // The box side is centerRadius, not twice it, and integer division truncates: a
        // centerRadius of 15 gives a half side of 7, so the box is 14 wide.
        centerBounds = new RectF(
                positionX - centerRadius / 2,
                positionY - centerRadius / 2,
                positionX + centerRadius / 2,
                positionY + centerRadius / 2);
    }

}
