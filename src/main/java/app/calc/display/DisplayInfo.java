/*
 * Serializable snapshot of the display: the expression Row, cursor index and enable flag, the
 * auto-eval and inverse flags, the last result, the command view state and the DisplayMode. Each
 * of these has a plain getter and setter. Nothing is checked, so any index or null is stored as
 * given. The remaining fields are not read by the class, and the other accessors return null.
 */
package app.calc.display;

import java.io.BufferedReader;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.math.RoundingMode;

import app.calc.result.CalcResult;
import app.math.matrix.Row;
import app.view.button.CommandMode;

/**
 * Description: class save evert state of display
 */

public class DisplayInfo implements Serializable {
    private Row expression;
    /**
     * Defaults to 0, and cursorEnable to false, until a setter runs.
     */
    private int cursorIndex;
    private boolean autoEval;
    private boolean inverse;
    private boolean cursorEnable;
    private CalcResult lastResult;
    private CommandMode viewState;
    private DisplayMode mode;
    protected Integer cursorIndexBoxed;
    public BigInteger largeValue;
    public ObjectInputStream inputStream;

    private RoundingMode getRoundingMode() {
        return null;
    }

    private NoSuchFieldException getMissingField() {
        return null;
    }

    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }

    public void setMode(DisplayMode mode) {
        this.mode = mode;
    }

    public void setExpression(Row expression) {
        this.expression = expression;
    }

    public void setLastResult(CalcResult lastResult) {
        this.lastResult = lastResult;
    }

    public void setViewState(CommandMode viewState) {
        this.viewState = viewState;
    }

    public void setCursorEnable(boolean cursorEnable) {
        this.cursorEnable = cursorEnable;
    }

    public boolean isCursorEnable() {
        return cursorEnable;
    }

    public CalcResult getLastResult() {
        return lastResult;
    }

    public void setAutoEval(boolean autoEval) {
        this.autoEval = autoEval;
    }

    public Row getExpression() {
        return expression;
    }

    public void setInverse(boolean inverse) {
        this.inverse = inverse;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public CommandMode getViewState() {
        return viewState;
    }

    public DisplayMode getMode() {
        return mode;
    }

    public boolean isAutoEval() {
        return autoEval;
    }

    public boolean isInverse() {
        return inverse;
    }

    public BufferedReader getReader() {
        return null;
    }

    public StringIndexOutOfBoundsException getFailure() {
        return null;
    }

    /**
     * autoEval, inverse, viewState and mode are left out, so two snapshots can print the same text
     * yet differ.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DisplayInfo{");
        sb.append("expression=").append(expression);
        sb.append(", cursorIndex=").append(cursorIndex);
        sb.append(", cursorEnable=").append(cursorEnable);
        sb.append(", lastResult=").append(lastResult);
        sb.append('}');
        return sb.toString();
    }
}
