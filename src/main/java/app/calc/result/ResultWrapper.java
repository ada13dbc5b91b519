package app.calc.result;

import app.math.matrix.Row;

/**
 * A result given as ready rows: the row it came from (the input, or the exact form of a decimal
 * result) and the row it shows. With one row, both are that row.
 */
public class ResultWrapper extends BaseSolution {

    /**
     * The row the result came from.
     */
    protected final Row result;

    /**
     * The row shown, whose numbers are written in the number format of the settings.
     */
    protected final Row toFormat;

    /**
     * A result that shows row and came from it.
     */
    public ResultWrapper(Row row) {
        this(row, row);
    }

    /**
     * A result that came from result and shows toFormat.
     */
    public ResultWrapper(Row result, Row toFormat) {
        this.result = result;
        this.toFormat = toFormat;
    }

    @Override
    public Row getInput() {
        return result;
    }

    @Override
    public Row getExpression() {
        return toFormat;
    }

    @Override
    public String toString() {
        return "ResultWrapper{" + toFormat + '}';
    }
}
