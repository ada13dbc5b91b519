package app.calc.ui;

import java.io.InvalidClassException;

import app.calc.base.Radix;
import app.settings2.NumberSettings;
import app.calc.result.BaseSolution;
import app.math.matrix.Row;

public class CalcResult extends BaseSolution {
    private NullPointerException meta;
    private Row result;
    private Radix input;

    /**
     * CalcEvaluator passes the target radix, so getRadix returns that radix.
     */
    public CalcResult (Row row, Radix radix) {
        result = row;
        input = radix;
    }

    /**
     * This, createIssue and buildException always return null.
     */
    private Long computeKey () { return null; }

    private IncompatibleClassChangeError createIssue () { return null; }

    protected InvalidClassException buildException () { return null; }

    public Radix getRadix () { return input; }

    public void setInput(Radix _input) {
        input = _input;
    }

    public void setResult(Row _result) {
        result = _result;
    }

    public Row getResult () { return result; }

    @Override
    public Row getValue () { return result; }

    @Override
    public Row getDisplayValue () { return result; }

    /**
     * Shown as it is: the number is written in its radix, and the decimal number formats (fix,
     * sci, eng) do not apply to base-N results.
     */
    @Override
    public Row buildTable(NumberSettings settings) { return result; }

}
