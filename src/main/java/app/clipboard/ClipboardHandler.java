/*
 * Contract for an expression clipboard: set an expression, fetch it back, clear it in memory, and
 * save or restore it through a Context.
 */
package app.clipboard;

import android.content.Context;

import app.math.matrix.Row;

/**
 * @see ExpressionClipboardManager
 */
public interface ClipboardHandler {
    void restore(Context context);

    void setClipboard(Context context, Row row, String formatted);

    void clear();

    void save(Context context);

    Row fetch(Context context);
}
