package calculator.core.calc.result;

import app.math.matrix.Row;
import app.math.token.NumberToken;

/** Questions about result rows. */
public final class ResultHelper {
    private ResultHelper() {
    }

    /** Whether the row is one plain number. */
    public static boolean isSingleRow(Row row) {
        return row != null && row.size() == 1 && row.get(0) instanceof NumberToken;
    }
}
