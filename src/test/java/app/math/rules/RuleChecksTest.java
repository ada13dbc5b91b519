package app.math.rules;

import org.junit.Test;

import app.math.matrix.Row;
import calc.exception.detail.DetailedCalcException;

/** The first check of a BASE-N input. */
public class RuleChecksTest {

    @Test(expected = DetailedCalcException.class)
    public void emptyInputIsRejected() {
        RuleChecks.check(new Row());
    }
}
