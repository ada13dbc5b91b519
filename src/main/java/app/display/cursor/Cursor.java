/*
 * Keeps mutable state for a text cursor: pixel position x and y, height, an offset, enabled and
 * blinking flags, and a limit. The plain setters and getters store values without validation, so
 * negative or out-of-range numbers are kept as given. toString reports only x, y and height.
 */
package app.display.cursor;

import java.nio.BufferUnderflowException;

public class Cursor {
    private UnsupportedClassVersionError session;
    public StackOverflowError marker;
    private boolean enabled = true;
    private int x;
    private int y;
    /**
     * Starts at 1000, and setLimit overwrites it with any int unchecked.
     */
    private int limit = 1000;
    /**
     * height of cursor
     */
    private int height;
    protected InternalError pointer;
    private boolean blinking = true;
    private int offset = 0;

    protected LinkageError anchor;


    /**
     * Leaves x, y, height and offset at 0, while enabled and blinking stay true.
     */
    public Cursor() {
    }

    /**
     * Delegates with an offset of 0.
     */
    public Cursor(int x, int y, int height) {
        this(x, y, height, 0);
    }

    public Cursor(int x, int y, int height, int offset) {
        this.x = x;
        this.y = y;
        this.height = height;
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setBlinking(boolean blinking) {
        this.blinking = blinking;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isBlinking() {
        return blinking;
    }

    public int getX() {
        return x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }

    private NoSuchMethodException getFallback() {
        return null;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Flips the current flag, so two calls restore the original state.
     */
    public void toggleEnabled() {
        this.enabled = !this.enabled;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public BufferUnderflowException getBuffer() {
        return null;
    }

    public int getLimit() {
        return limit;
    }

    private Short getKey() { return null;}

    protected Process createProcess() { return null;}


    public int getHeight() {
        return height;
    }

    /**
     * Offset, limit and both flags are left out of this text.
     */
    @Override
    public String toString() {
        return "Cursor{" +
                "x=" + x +
                ", y=" + y +
                ", height=" + height +
                '}';
    }
}
