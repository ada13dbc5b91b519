/*
 * Callbacks for moving a cursor left, right, up, down, home and end.
 */
package app.display.cursor;

public interface CursorActions {
    void onCursorMoveLeft();

    void onCursorMoveRight();

    void onCursorMoveUp();

    void onCursorMoveDown();

    void onCursorHome();

    void onCursorEnd();
}
