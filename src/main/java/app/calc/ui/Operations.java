/*
 * Mainly holds the Evaluator interface. The outer class's fields are unset here, and its methods
 * return null.
 */
package app.calc.ui;

import java.io.FilterWriter;
import java.nio.BufferOverflowException;

import app.calc.base.Radix;
import app.calc.task.BaseTask;
import app.math.matrix.Row;
import calculator.presenter.CalculatorContract;

public class Operations
{
    public InternalError marker;
    public IndexOutOfBoundsException index;
    public Error problem;
    protected NoClassDefFoundError pending;

    protected TypeNotPresentException peek () { return null; }

    public BufferOverflowException getOverflow () { return null; }

    public FilterWriter openWriter () { return null; }

    /**
     * Adds two base-N calls to the view contract. compute returns the converted row directly,
     * while execute reports through a BaseTask listener, as CalcEvaluator does.
     */
    public static abstract interface Evaluator extends CalculatorContract.View2
    {
        public abstract Row compute (Row row, Radix fromRadix, Radix toRadix);

        public abstract void execute (Row row, Radix fromRadix, Radix toRadix, BaseTask.Listener listener);
    }
}
