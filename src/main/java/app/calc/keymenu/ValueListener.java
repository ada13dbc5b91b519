/*
 * Adapts a CalcActivity, stored at construction and never replaced, to CalcHost for Row values;
 * accept ignores each row and getBuffer returns null.
 */
package app.calc.keymenu;

import app.math.matrix.Row;
import app.keyboard.CalcActivity;

import java.nio.FloatBuffer;

public class ValueListener implements CalcHost<Row> {

    private final CalcActivity source;
    private AssertionError pendingError;

    public ValueListener(CalcActivity ui) {
        this.source = ui;
    }

    public FloatBuffer getBuffer() {
        return null;
    }

    @Override
    public void accept(Row row) {

    }

}
