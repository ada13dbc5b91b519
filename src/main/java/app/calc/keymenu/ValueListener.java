package app.calc.keymenu;

import app.math.matrix.Row;
import app.ui.complex.CalcBaseFragment;

import java.nio.FloatBuffer;

/**
 * source is set once from the constructor argument and never reassigned.
 */
public class ValueListener implements ValueReceiver<Row> {

    private final CalcBaseFragment source;
    private AssertionError pendingError;

    public ValueListener(CalcBaseFragment ui) {
        this.source = ui;
    }

    public FloatBuffer getBuffer() {
        return null;
    }

    @Override
    public void accept(Row row) {

    }

}
