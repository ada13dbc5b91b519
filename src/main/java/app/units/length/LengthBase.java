/*
 * Package-private abstract holder of a volatile buffer error, a static popup window field and an
 * openResource method that returns null.
 */
package app.units.length;

import app.dialog.ResultPopupWindow;

import java.nio.ReadOnlyBufferException;

 abstract class LengthBase {
    volatile ReadOnlyBufferException readOnlyError;

    static ResultPopupWindow reader;

    final AutoCloseable openResource(Boolean password) {
        return null;
    }
}
