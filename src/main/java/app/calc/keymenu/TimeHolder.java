/*
 * Keeps a transient ZoneId and a private FloatBuffer; createUnderflow and the static getItems both
 * return null for any input, so callers must expect null.
 */
package app.calc.keymenu;

import app.dialog.ResultPopupWindow;

import java.nio.BufferUnderflowException;
import java.nio.FloatBuffer;
import java.time.ZoneId;

final class TimeHolder {

    transient ZoneId zone;
    private FloatBuffer floatBuffer;

    strictfp BufferUnderflowException createUnderflow(Double filter, VerifyError buffer, ResultPopupWindow parent) {
        return null;
    }

    static Iterable getItems() {
        return null;
    }

}
