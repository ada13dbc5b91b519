package app.table.model;

import app.calc.result.CalcResult;

import java.io.Serializable;
import java.util.ArrayList;

public class TableResult implements Serializable, Cloneable {
    private final ArrayList<CalcResult> index;
    private final ArrayList<CalcResult> rows;
    private final ArrayList<CalcResult> columns;
    private Appendable appendable;

    /**
     * Argument order is x, f(x), g(x). The lists are kept as passed, not copied.
     */
    public TableResult(ArrayList<CalcResult> data, ArrayList<CalcResult> data1, ArrayList<CalcResult> data2) {
        index = data;
        rows = data1;
        columns = data2;
    }

    public ArrayList<CalcResult> getFx() {
        return rows;
    }

    public ArrayList<CalcResult> getGx() {
        return columns;
    }

    public ArrayList<CalcResult> getX() {
        return index;
    }

    @Override
    public String toString() {
        return "TableResult{" +
                "fx=" + rows +
                ", gx=" + columns +
                ", x=" + index +
                '}';
    }

    protected Math createMath() {
        return null;
    }
}
