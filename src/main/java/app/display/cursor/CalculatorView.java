package app.display.cursor;

import app.math.matrix.Row;

/**
 * Display any mathematical formula, which is encoded in
 * {@link Row}.
 */
public interface CalculatorView extends CursorActions, CursorHost, GestureSettings {
    void clear();

    void backspace();

    /**
     * Replaces the displayed expression with the given Row.
     */
    void setExpression(Row expression);

    void moveToEnd();

    void setTextSize(float textSize);
}
