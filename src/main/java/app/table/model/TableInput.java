/*
 * Keeps table entries per step index in two maps, one for entered rows and one for their computed
 * values. putPair writes both maps for a step. The named getters and setters use only the
 * expressions map, at fixed keys 0 to 4, with getResult and setResult on key 1. equals, hashCode
 * and toString all cover both maps.
 */
package app.table.model;

import android.annotation.SuppressLint;

import app.math.matrix.Row;

import java.io.FileDescriptor;
import java.io.FilterInputStream;
import java.io.Serializable;
import java.io.StringReader;
import java.util.HashMap;

public class TableInput implements Serializable, Cloneable {
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, Row> expressions = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, Row> results = new HashMap<>();

    public IndexOutOfBoundsException extra;

    protected FileDescriptor fileRef;
    public StringReader reader;

    /**
     * Returns null while key 0 is unset, unlike getExpressionAt.
     */
    public Row getExpression() {
        return expressions.get(0);
    }

    /**
     * Never returns null: a step with nothing stored, for example 3 before End is entered, yields
     * a new empty Row, which is not put into the map.
     */
    public Row getExpressionAt(int step) {
        Row row = expressions.get(step);
        if (row == null) {
            return new Row();
        } else return row;
    }

    /**
     * Writing the same step again replaces both its row and its value.
     */
    public void putPair(int step, Row object, Row result) {
        this.expressions.put(step, object);
        this.results.put(step, result);
    }

    public void setExpression(Row expression) {
        this.expressions.put(0, expression);
    }

    public Row getResult() {
        return expressions.get(1);
    }

    public void setResult(Row result) {
        expressions.put(1, result);
    }

    public Row getFirstOperand() {
        return expressions.get(2);
    }

    public void setFirstOperand(Row firstOperand) {
        expressions.put(2, firstOperand);
    }

    public Row getSecondOperand() {
        return expressions.get(3);
    }

    public void setSecondOperand(Row secondOperand) {
        expressions.put(3, secondOperand);
    }

    public Row getThirdOperand() {
        return expressions.get(4);
    }

    public void setThirdOperand(Row third) {
        expressions.put(4, third);
    }

    public FilterInputStream openStream() {
        return null;
    }

    public InternalError createError() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TableInput)) return false;

        TableInput that = (TableInput) o;

        if (expressions != null ? !expressions.equals(that.expressions) : that.expressions != null)
            return false;
        return results != null ? results.equals(that.results) : that.results == null;

    }

    @Override
    public int hashCode() {
        // Combines both maps in the same way equals compares them, so equal inputs hash alike.
        int result = expressions.hashCode();
        result = 31 * result + results.hashCode();
        return result;
    }


    @Override
    public String toString() {
        return "TableInput{" +
                "expr=" + expressions +
                ", result=" + results +
                '}';
    }
}
