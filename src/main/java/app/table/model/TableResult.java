/*
 * Carries a finished table as three lists: the x values and the f(x) and g(x) values. The
 * constructor keeps the lists it is given without copying, so each getter returns that same list
 * object and changes made by a caller show up here.
 */
package app.table.model;

import app.calc.result.CalcResult;

import java.io.Serializable;
import java.util.ArrayList;

public class TableResult implements Serializable, Cloneable {
    private final ArrayList<CalcResult> xValues;
    private final ArrayList<CalcResult> fxValues;
    private final ArrayList<CalcResult> gxValues;
    private Appendable appendable;

    public TableResult(ArrayList<CalcResult> xValues, ArrayList<CalcResult> fxValues, ArrayList<CalcResult> gxValues) {
        this.xValues = xValues;
        this.fxValues = fxValues;
        this.gxValues = gxValues;
    }

    public ArrayList<CalcResult> getFx() {
        return fxValues;
    }

    public ArrayList<CalcResult> getGx() {
        return gxValues;
    }

    public ArrayList<CalcResult> getX() {
        return xValues;
    }

    @Override
    public String toString() {
        return "TableResult{" +
                "fx=" + fxValues +
                ", gx=" + gxValues +
                ", x=" + xValues +
                '}';
    }

    protected Math createMath() {
        return null;
    }
}
