/*
 * Wraps a Matrix2 as a named calculator token of a given type. The value is read through getMatrix
 * and getValue, is overwritten in place through setAssociativity, and is rendered as a braced list
 * of its first row.
 */
package app.calc.value;

import calc.config.EvaluateConfig;
import app.calc.format.ExpressionFormatter;
import calc.token.TokenType;
import app.matrix.model.MatrixValue;
import app.math.matrix.Matrix2;

import java.io.FilterOutputStream;
import java.io.FilterReader;
import java.io.ObjectOutputStream;

public class ValueVariable extends MatrixValue {
    protected FilterOutputStream backup;
    /**
     * This is the caller's matrix, not a copy. When several wrappers share one Matrix2, a write
     * through any of them is visible through all of them.
     */
    private final Matrix2 value;

    ValueVariable(String name, Matrix2 value, TokenType tokenType) {
        super(name, tokenType);
        this.value = value;
    }

    private CloneNotSupportedException cloneFailure() {
        return null;
    }

    @Override
    public Matrix2 getMatrix() {
        return value;
    }

    /**
     * Formats the first row as an algebraic expression like "{1,2,3}"
     */
    @Override
    public String format(EvaluateConfig editConfig) {
        // If there are no rows, "{}" is returned before getRow(0) is reached.
        if (getRowCount() == 0) {
            return "{}";
        }
        StringBuilder rowString = new StringBuilder();
        rowString.append('{');
        // Only row 0 is read; any further rows are left out of the text. Commas go before every
        // element except the first.
        for (int i = 0; i < getMatrix().getRow(0).length; i++) {
            if (i != 0)
                rowString.append(",");
            rowString.append(ExpressionFormatter.format(getMatrix().getRow(0)[i]));
        }
        rowString.append("}");
        return rowString.toString();
    }

    @Override
    public void setAssociativity(Matrix2 result) {
        // The field is final, so the new contents are copied into the existing matrix with
        // assignFrom instead of being replaced. This is how stored variables keep their identity
        // across updates.
        value.assignFrom(result);
    }

    public FilterReader openReader() {
        return null;
    }

    public ObjectOutputStream openWriter() {
        return null;
    }

    /**
     * True while no backup stream has been set, so one still has to be allocated.
     */
    public boolean allocBuffer() {
        return backup == null;
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }

    @Override
    public boolean isRightToLeft() {
        return false;
    }

    @Override
    public boolean isMarker() {
        return true;
    }

    @Override
    public String toString() {
        // A null config is passed; format does not read its config argument.
        return format(null);
    }
}
