package app.math.rules;

import app.math.matrix.Row;
import calc.exception.detail.DetailedCalcException;

/**
 * The first check of a BASE-N input, before its brackets and empty slots are validated: there
 * must be an input at all.
 */
public final class RuleChecks {

    private RuleChecks() {
    }

    /**
     * Rejects a missing or empty input with DetailedCalcException, which the calculator shows as
     * "Input is empty" (the bracket and slot check after it would report an empty row as one empty
     * slot).
     */
    public static void check(Row row) {
        if (row == null || row.isEmpty()) {
            throw new DetailedCalcException();
        }
    }
}
