/*
 * Contract for a view that exposes its cursor, cursor index and enabling.
 */
package app.display.cursor;

public interface CursorHost {
    boolean hasCursor();

    Cursor getCursor();

    int getCursorIndex();

    void setCursorIndex(int index);

    void setCursorEnable(boolean enable);
}
